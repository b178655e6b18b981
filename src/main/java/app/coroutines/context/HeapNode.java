/*
 * Element contract for BinaryHeap, which rewrites the stored heap and slot index on every move.
 */
package app.coroutines.context;

public interface HeapNode {
    BinaryHeap<?> getHeap();

    void setHeap(final BinaryHeap<?> heap);

    int getIndex();

    void setIndex(final int index);

}
