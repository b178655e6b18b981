/*
 * Horizontal list divider: the DividerItemDecoration the app builds, with side margins from a
 * MarginProvider and a divider size from the builder's size provider.
 */
package decoration;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends DividerItemDecoration {
    public final MarginProvider marginProvider;

    public DividerDecoration(Builder builder) {
        super(builder);
        marginProvider = builder.marginProvider;
    }

    // Size of the divider under the item (or row) at this index, in pixels.
    public int getDividerSize(int position, RecyclerView parent) {
        SizeProvider provider = getSizeProvider();
        return (provider != null ? provider : new DefaultSizeProvider()).getSize();
    }

    public interface MarginProvider {
        int getLeftMargin(RecyclerView parent);

        int getRightMargin(RecyclerView parent);
    }

    public static class Builder extends DividerItemDecoration.Builder<Builder> {
        public Resources resources;
        public MarginProvider marginProvider = new FixedMarginProvider(0, 0);

        public Builder(Context context) {
            super(context);
            resources = context.getResources();
        }
    }
}
