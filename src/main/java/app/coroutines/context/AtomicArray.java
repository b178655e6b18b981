/*
 * Growable array of atomic references. Reads past the end return null. A write past the end copies
 * into a larger AtomicReferenceArray and publishes it through the volatile field.
 */
package app.coroutines.context;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final  class AtomicArray<T> {

    private volatile AtomicReferenceArray<T> array;

    public AtomicArray(final int size) {
        array = new AtomicReferenceArray<T>(size);
    }

    public final int size() {
        return array.length();
    }

    public final T get(final int index) {
        final AtomicReferenceArray<T> a = array;
        // An index beyond the current length reads as null instead of throwing.
        return index < a.length() ? a.get(index) : null;
    }

    public final void set(final int index, T t) {
        AtomicReferenceArray<T> a = array;
        if (index < a.length()) {
            a.set(index, t);
        } else {
            final int oldSize = a.length();
            // With length 4, index 5 gives max(6, 8) = 8 slots, while index 20 gives 21.
            final AtomicReferenceArray<T> na = new AtomicReferenceArray<T>(Math.max(index + 1, 2 * oldSize));
            for (int i = 0; i < oldSize; i++) {
                na.set(i, a.get(i));
            }
            na.set(index, t);
            array = na;
        }
    }
}
