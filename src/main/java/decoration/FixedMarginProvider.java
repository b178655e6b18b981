/*
 * Divider margins that are the same for every item: left and right, in pixels.
 */
package decoration;

import androidx.recyclerview.widget.RecyclerView;

public final class FixedMarginProvider implements DividerDecoration.MarginProvider {
    private final int left;
    private final int right;

    public FixedMarginProvider(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public int getLeftMargin(RecyclerView parent) {
        return left;
    }

    @Override
    public int getRightMargin(RecyclerView parent) {
        return right;
    }
}
