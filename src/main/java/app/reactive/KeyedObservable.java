package app.reactive;

import rx.ApiCall;

public abstract class KeyedObservable<K, T> extends ApiCall<T> {
    public final K key;

    public KeyedObservable(final K key) {
        this.key = key;
    }
}
