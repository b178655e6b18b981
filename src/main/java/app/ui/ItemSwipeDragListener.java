/*
 * Receiver for the drag and swipe events DragSwipeCallback forwards from ItemTouchHelper.
 */
package app.ui;

public interface ItemSwipeDragListener {

    boolean isLongPressDragEnabled();

    void onItemMoved(int fromPosition, int toPosition);

    void onSwiped();

}
