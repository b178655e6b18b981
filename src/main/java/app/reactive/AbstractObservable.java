package app.reactive;

import rx.ApiCall;

import disposables.Disposable;

import functions.Consumer;

public abstract class AbstractObservable<T> extends ApiCall<T> {
    public abstract void subscribeActual(final Consumer<? super Disposable> observer);
}
