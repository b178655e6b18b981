/*
 * Answers visible-item and layout questions for a RecyclerView whether it uses a linear, grid or
 * staggered-grid layout manager. Each query first resolves the current manager through
 * getLayoutManager, then either reads the answer directly from a LinearLayoutManager
 * (GridLayoutManager is one) or, for StaggeredGridLayoutManager, reduces the per-span positions to
 * one value: the smallest for first positions, the largest for last ones.
 */
package layoutinfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ScrollHelper implements SmoothScrollHost {

    /**
     * Used only when no RecyclerView is held, that is, after the manager-only constructor.
     */
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    public ScrollHelper(RecyclerView.LayoutManager manager) {
        layoutManager = manager;
    }

    public ScrollHelper(RecyclerView view) {
        // Snapshot of the manager at construction; getLayoutManager reads the view instead, so
        // later manager swaps are picked up.
        layoutManager = view.getLayoutManager();
        recyclerView = view;
    }

    @Override
    public final int findFirstCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
            // Staggered grids report one first position per span; the minimum across spans is the
            // overall first item, e.g. spans [4, 2, 5] give 2.
            int first = layoutManager.findFirstCompletelyVisibleItemPositions(null)[0];
            // getSpanCount resolves the manager again, so its count matches the staggered manager
            // cast above.
            for (int i = 1; i < getSpanCount(); i++) {
                int span = layoutManager.findFirstCompletelyVisibleItemPositions(null)[i];
                if (span < first) {
                    first = span;
                }
            }
            return first;
        } else {
            // Any manager that is neither staggered nor a LinearLayoutManager subclass fails this
            // cast with ClassCastException.
            return ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
        }
    }

    @Override
    public final int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
            int first = layoutManager.findFirstVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int span = layoutManager.findFirstVisibleItemPositions(null)[i];
                if (span < first) {
                    first = span;
                }
            }
            return first;
        } else {
            return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        }
    }

    @Override
    public final int findLastCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
            // For last positions the maximum across spans wins, e.g. spans [7, 9, 8] give 9.
            int first = layoutManager.findLastCompletelyVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int span = layoutManager.findLastCompletelyVisibleItemPositions(null)[i];
                if (span > first) {
                    first = span;
                }
            }
            return first;
        } else {
            return ((LinearLayoutManager) lm).findLastCompletelyVisibleItemPosition();
        }
    }

    @Override
    public final int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
            int first = layoutManager.findLastVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int span = layoutManager.findLastVisibleItemPositions(null)[i];
                if (span > first) {
                    first = span;
                }
            }
            return first;
        } else {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
    }

    @Override
    public final int getOrientation() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getOrientation();
        }
        // Managers without an orientation default to 1, the value RecyclerView uses for vertical.
        return 1;
    }

    @Override
    public final int getSpanCount() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        // Anything that is not a grid counts as a single span, LinearLayoutManager included.
        return 1;
    }

    // Prefers the RecyclerView's current layout manager over the stored one.
    public final RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView != null ? recyclerView.getLayoutManager() : layoutManager;
    }
}
