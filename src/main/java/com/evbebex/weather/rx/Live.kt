/*
 * Ties a stream to the lifecycle of a screen: the stream ends when the owner is destroyed.
 */
package com.evbebex.weather.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class Live<T>(private val owner: LifecycleOwner) : ObservableTransformer<T, T> {

    /**
     * takeUntil completes the stream and disposes the upstream on the first event of destroyed().
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.takeUntil(destroyed())

    private fun destroyed(): Observable<Lifecycle.Event> = Observable.create<Lifecycle.Event> { emitter ->
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            emitter.onNext(Lifecycle.Event.ON_DESTROY)
            return@create
        }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(event)
        }
        owner.lifecycle.addObserver(observer)
        // Disposing the stream, when it ends or its subscriber disposes it, removes the observer
        // so the owner's lifecycle no longer holds it.
        emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
    }.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread())
}
