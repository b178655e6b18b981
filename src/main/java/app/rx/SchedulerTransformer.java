package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/* Subscribes a stream on the given scheduler and hands its items to the main thread. */
public final class SchedulerTransformer<T> implements ObservableTransformer<T, T> {
    public final Scheduler scheduler;

    public SchedulerTransformer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }
}
