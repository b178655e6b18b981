package com.evbebex.weather.rx;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/*
 * Ties a stream to a lifecycle: it ends when the owner reaches the given event (ON_DESTROY when none
 * is given), so no item reaches a screen that is gone.
 */
public final class Live<T> implements ObservableTransformer<T, T> {
    public final LifecycleOwner owner;
    public final Lifecycle.Event untilEvent;

    public Live(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        this.owner = owner;
        this.untilEvent = untilEvent != null ? untilEvent : Lifecycle.Event.ON_DESTROY;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> upstream) {
        Observable<Lifecycle.Event> end = Observable.create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == untilEvent) {
                    emitter.onNext(event);
                }
            };
            owner.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    owner.getLifecycle().removeObserver(observer);
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> owner.getLifecycle().removeObserver(observer));
                }
            });
        });
        return upstream.takeUntil(end);
    }
}
