/*
 * Vertical, one-column list layout manager that owns a single EdgeSmoothScroller and reuses it for
 * every smoothScrollToPosition request, passing itself to the scroller as its host.
 */
package com.evbebex.flexiableadapter.ui.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layoutinfo.SmoothScrollHost;
import scroll.EdgeSmoothScroller;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager implements SmoothScrollHost {
    public EdgeSmoothScroller smoothScroller;

    public SmoothScrollLinearLayoutManager(Context context) {
        // Vertical orientation with reverseLayout false, so items run from top to bottom.
        super(context, LinearLayoutManager.VERTICAL, false);
        this.smoothScroller = new EdgeSmoothScroller(context, this);
    }

    @Override
    public final int getSpanCount() {
        // Always one span, since a linear list places one item per row.
        return 1;
    }

    // Points the shared scroller at the requested position and hands it to startSmoothScroll.
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
