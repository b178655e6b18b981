/*
 * Leaves a fixed vertical gap below each item of a RecyclerView and no space on the other three
 * sides.
 */
package app.icons;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.b_2;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    // 16dp gap below every item
    public int spacingPx;

    public ItemSpacingDecoration() {
        // Converts 16dp to pixels for the device density, with +0.5 rounding to the nearest pixel:
        // density 2.0 gives 32.5, truncated to 32; density 1.5 gives 24.5, truncated to 24.
        this.spacingPx = (int) (16 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        b_2.n(outRect, "outRect");
        b_2.n(view, "view");
        b_2.n(parent, "parent");
        b_2.n(state, "state");

        outRect.bottom = this.spacingPx;
        outRect.top = 0;
        outRect.left = 0;
        outRect.right = 0;
    }
}
