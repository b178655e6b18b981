/*
 * Adds item spacing in a RecyclerView, alternating the side insets by whether the adapter position
 * is even or odd.
 */
package app.lorroro;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        com.bumptech.glide.manager.b_2.n(outRect, "outRect");
        com.bumptech.glide.manager.b_2.n(view, "view");
        com.bumptech.glide.manager.b_2.n(parent, "parent");
        com.bumptech.glide.manager.b_2.n(state, "state");
        // With s for spacing, even positions get left 2s and right s, odd positions get left s and
        // right 2s, and the top is 2s. In two columns, the outer edges and the gap between columns
        // both come to 2s. NO_POSITION (-1) gives -1 % 2 = -1, so it takes the odd branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.set(this.spacing * 2, this.spacing * 2, this.spacing, 0);
        } else {
            outRect.set(this.spacing, this.spacing * 2, this.spacing * 2, 0);
        }

    }

    public SpacingDecoration() {


        Resources it = Resources.getSystem();
        // Converts 4 dp with the system display density and rounds: a density of 2.75 gives 11.0 +
        // 0.5 = 11.5, which truncates to 11 px.
        float px = (float) 4 * it.getDisplayMetrics().density;
        this.spacing = (int) (px + 0.5F);
    }
}
