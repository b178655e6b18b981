/*
 * Array-backed binary min-heap ordered by compareTo. Through HeapNode each element records its
 * owning heap and its slot, so it can later be removed by index. The parent of slot i is (i - 1) /
 * 2 and its children are 2i + 1 and 2i + 2, and swap keeps the stored indexes in step with the
 * array. Only poll takes the heap's lock; add, siftUp and removeAt do not lock.
 */
package app.coroutines.context;

import java.util.Arrays;

public class BinaryHeap<T extends HeapNode & Comparable<? super T>> {
    private volatile int _size = 0;

    public T[] array;

    public final boolean isEmpty() {
        return _size == 0;
    }

    public final T peek() {
        // Slot 0 holds the smallest element, and removeAt nulls each freed slot, so an emptied
        // heap also yields null here.
        return array != null ? array[0] : null;
    }

    public final void add(T node) {
        node.setHeap(this);
        T[] a = this.array;
        // Storage starts at four slots and doubles when full, so the fifth add grows the array
        // from 4 to 8.
        if (a == null) {
            a = (T[]) new HeapNode[4];
            this.array = a;
        } else if (_size >= a.length) {
            final Object[] copyOf = Arrays.copyOf(a, _size * 2);
            a = (T[]) copyOf;
            this.array = a;
        }
        // The new element starts in the last slot and moves up while it is smaller than its
        // parent.
        int i = _size++;
        a[i] = node;
        node.setIndex(i);
        siftUp(i);
    }

    public final void siftUp(final int x) {
        int i = x;
        while (i > 0) {
            final T[] a = this.array;
            final int k = (i - 1) / 2;
            final Comparable compareTo = (Comparable) a[k];
            final HeapNode compareTo2 = a[i];
            // Equal keys stop the climb, so an element never passes a parent that compares equal
            // to it.
            if (compareTo.compareTo(compareTo2) <= 0) {
                break;
            }
            swap(i, k);
            i = k;
        }
    }

    public final T poll() {
        synchronized (this) {
            T first = null;
            if (_size > 0) {
                // Heap is not empty, remove first
                first = removeAt(0);
            }
            return first;
        }
    }

    public final T removeAt(final int n) {
        final T[] array = this.array;
        _size--;
        sifted:
        if (n < _size) {
            swap(n, _size);
            final int n2 = (n - 1) / 2;
            if (n > 0) {
                final Comparable compareTo = (Comparable)array[n];
                if (compareTo.compareTo((Comparable<? super T>)array[n2]) < 0) {
                    swap(n, n2);
                    siftUp(n2);
                    break sifted;
                }
            }
            // Move the swapped node down while a child is smaller
            int current = n;
            while (true) {
                int child = current * 2 + 1;
                if (child >= _size) {
                    break;
                }
                final T[] a = this.array;
                final int right = child + 1;
                // The smaller of the two children is chosen, so the parent ends up no larger than
                // either child.
                if (right < _size) {
                    final Comparable compareTo = (Comparable)a[right];
                    if (compareTo.compareTo((Comparable<? super T>)a[child]) < 0) {
                        child = right;
                    }
                }
                final Comparable compareTo2 = (Comparable)a[current];
                if (compareTo2.compareTo((Comparable<? super T>)a[child]) <= 0) {
                    break;
                }
                swap(current, child);
                current = child;
            }
        }
        // After the swap the removed element sits in the old last slot. It is detached with a null
        // heap and index -1, and the slot is cleared. Removing the last slot skips all movement.
        final T t = array[_size];
        t.setHeap(null);
        t.setIndex(-1);
        array[_size] = null;
        return t;
    }

    public final void swap(final int n, final int n2) {
        final T[] a = this.array;
        final T t = a[n2];
        final T t2 = a[n];
        a[n] = t;
        a[n2] = t2;
        t.setIndex(n);
        t2.setIndex(n2);
    }
}
