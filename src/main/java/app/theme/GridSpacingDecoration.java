/*
 * Spaces RecyclerView items by giving even and odd adapter positions mirrored left and right
 * insets.
 */
package app.theme;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * 4dp converted to pixels and rounded: at density 2.75, 4*2.75+0.5 = 11.5, truncated to 11.
     */
    public int spacing = (int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // Even position with spacing 11 gets (22,22,11,0), odd gets (11,22,22,0); NO_POSITION (-1)
        // gives -1 % 2 = -1, so it takes the odd branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            int i = spacing;
            outRect.set(i * 2, i * 2, i, 0);
        } else {
            int i2 = spacing;
            outRect.set(i2, i2 * 2, i2 * 2, 0);
        }
    }
}
