/*
 * Connects ItemTouchHelper to an ItemSwipeDragListener: movement flags are fixed here, while
 * long-press dragging, moves and swipes are passed on to the listener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class DragSwipeCallback extends ItemTouchHelper.Callback {
    public final ItemSwipeDragListener callback;

    public DragSwipeCallback(ItemSwipeDragListener callback) {
        this.callback = callback;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        com.bumptech.glide.manager.b_2.n(recyclerView, "recyclerView");
        com.bumptech.glide.manager.b_2.n(viewHolder, "viewHolder");

        // drag up and down, no swipe
        return 196611;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return callback.isLongPressDragEnabled();
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        com.bumptech.glide.manager.b_2.n(recyclerView, "recyclerView");
        com.bumptech.glide.manager.b_2.n(viewHolder, "viewHolder");
        // Either position can be RecyclerView.NO_POSITION (-1) when a holder has no current
        // adapter position, so the listener must accept that value; returning true tells
        // ItemTouchHelper the move was applied.
        callback.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        com.bumptech.glide.manager.b_2.n(viewHolder, "viewHolder");
        // The position is read and dropped; the listener gets neither the holder nor the
        // direction.
        viewHolder.getAdapterPosition();
        callback.onSwiped();

    }
}
