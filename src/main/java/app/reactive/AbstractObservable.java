/*
 * Abstract Observable whose subclasses must also implement subscribeActual taking a Consumer of
 * Disposable.
 */
package app.reactive;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public abstract class AbstractObservable<T> extends Observable<T> {
    public abstract void subscribeActual(final Consumer<? super Disposable> observer);
}
