/*
 * Abstract Observable carrying a fixed key set once at construction.
 */
package app.reactive;

import io.reactivex.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {
    public final K key;

    public KeyedObservable(final K key) {
        this.key = key;
    }
}
