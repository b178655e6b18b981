/*
 * Staggered grid layout manager that reduces the per-span position arrays of
 * StaggeredGridLayoutManager to a single position, so callers get the same single-int queries a
 * linear manager offers. First-position queries take the minimum across spans, and last-position
 * queries take the maximum.
 */
package com.evbebex.flexiableadapter.ui.common;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import layoutinfo.SmoothScrollHost;

public class SmoothScrollStaggeredLayoutManager extends StaggeredGridLayoutManager implements SmoothScrollHost {
    // smallest of the entries of all spans in findFirstCompletelyVisibleItemPositions(null)
    @Override
    public final int findFirstCompletelyVisibleItemPosition() {
        // Passing null makes the library allocate a fresh array of getSpanCount() entries on each
        // call, and index 0 seeds the minimum. A span with no visible item reports
        // RecyclerView.NO_POSITION (-1), which then wins the minimum. Example: spans [4, 2, 7]
        // give 2.
        int k = findFirstCompletelyVisibleItemPositions(null)[0];
        for (int i = 1; i < getSpanCount(); i++) {
            int k2 = findFirstCompletelyVisibleItemPositions(null)[i];
            if (k2 < k) {
                k = k2;
            }
        }
        return k;
    }

    // smallest of the entries of all spans in findFirstVisibleItemPositions(null)
    @Override
    public final int findFirstVisibleItemPosition() {
        int k = findFirstVisibleItemPositions(null)[0];
        for (int i = 1; i < getSpanCount(); i++) {
            int k2 = findFirstVisibleItemPositions(null)[i];
            if (k2 < k) {
                k = k2;
            }
        }
        return k;
    }

    // largest of the entries of all spans in findLastCompletelyVisibleItemPositions(null)
    @Override
    public final int findLastCompletelyVisibleItemPosition() {
        // For the maximum, a -1 from an empty span loses to any real position: spans [9, -1, 11]
        // give 11.
        int k = findLastCompletelyVisibleItemPositions(null)[0];
        for (int i = 1; i < getSpanCount(); i++) {
            int k2 = findLastCompletelyVisibleItemPositions(null)[i];
            if (k2 > k) {
                k = k2;
            }
        }
        return k;
    }

    // largest of the entries of all spans in findLastVisibleItemPositions(null)
    @Override
    public final int findLastVisibleItemPosition() {
        int k = findLastVisibleItemPositions(null)[0];
        for (int i = 1; i < getSpanCount(); i++) {
            int k2 = findLastVisibleItemPositions(null)[i];
            if (k2 > k) {
                k = k2;
            }
        }
        return k;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        throw null;
    }

    protected SmoothScrollStaggeredLayoutManager() {
        super(null, null, 0, 0);
    }
}
