/*
 * Grid layout manager that also serves as a SmoothScrollHost; smoothScrollToPosition is final, and
 * the protected constructor leaves construction to subclasses or this package.
 */
package com.evbebex.flexiableadapter.ui.common;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layoutinfo.SmoothScrollHost;

public class SmoothScrollGridLayoutManager extends GridLayoutManager implements SmoothScrollHost {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        throw null;
    }

    protected SmoothScrollGridLayoutManager() {
        super(null, 0);
    }
}
