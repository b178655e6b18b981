package layoutinfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ScrollHelper implements SmoothScrollHost {

    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    public ScrollHelper(RecyclerView.LayoutManager manager) {
        layoutManager = manager;
    }

    public ScrollHelper(RecyclerView view) {
        layoutManager = view.getLayoutManager();
        recyclerView = view;
    }

    @Override
    public final int findFirstCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
            int first = layoutManager.g1()[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int span = layoutManager.g1()[i];
                if (span < first) {
                    first = span;
                }
            }
            return first;
        } else {
            return ((LinearLayoutManager) lm).d();
        }
    }

    @Override
    public final int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
            int first = layoutManager.d1()[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int span = layoutManager.d1()[i];
                if (span < first) {
                    first = span;
                }
            }
            return first;
        } else {
            return ((LinearLayoutManager) lm).b();
        }
    }

    @Override
    public final int findLastCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
            int first = layoutManager.h1()[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int span = layoutManager.h1()[i];
                if (span > first) {
                    first = span;
                }
            }
            return first;
        } else {
            return ((LinearLayoutManager) lm).h();
        }
    }

    @Override
    public final int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
            int first = layoutManager.i1()[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int span = layoutManager.i1()[i];
                if (span > first) {
                    first = span;
                }
            }
            return first;
        } else {
            return ((LinearLayoutManager) lm).f();
        }
    }

    @Override
    public final int getOrientation() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).r;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).v;
        }
        return 1;
    }

    @Override
    public final int getSpanCount() {
        RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).H;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).r;
        }
        return 1;
    }

    // Prefers the RecyclerView's current layout manager over the stored one.
    public final RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView != null ? recyclerView.getLayoutManager() : layoutManager;
    }
}
