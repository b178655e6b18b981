package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

public final class DragSwipeCallback extends t_2.d_2 {
    public final ItemSwipeDragListener callback;

    public DragSwipeCallback(ItemSwipeDragListener callback) {
        this.callback = callback;
    }

    public final int g(RecyclerView recyclerView, RecyclerView.b0 viewHolder) {
        com.bumptech.glide.manager.b_2.n(recyclerView, "recyclerView");
        com.bumptech.glide.manager.b_2.n(viewHolder, "viewHolder");

        // drag up and down, no swipe
        return 196611;
    }

    @Override
    public final boolean k() {
        return callback.isLongPressDragEnabled();
    }

    public final boolean m(RecyclerView recyclerView, RecyclerView.b0 viewHolder, RecyclerView.b0 target) {
        com.bumptech.glide.manager.b_2.n(recyclerView, "recyclerView");
        com.bumptech.glide.manager.b_2.n(viewHolder, "viewHolder");
        callback.onItemMoved(viewHolder.i(), target.i());
        return true;
    }

    public final void o(RecyclerView.b0 viewHolder, int direction) {
        com.bumptech.glide.manager.b_2.n(viewHolder, "viewHolder");
        viewHolder.i();
        callback.onSwiped();

    }
}
