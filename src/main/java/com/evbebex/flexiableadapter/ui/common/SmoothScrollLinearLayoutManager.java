package com.evbebex.flexiableadapter.ui.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layout.SmoothScrollHost;
import scroll.EdgeSmoothScroller;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager implements SmoothScrollHost {
    public EdgeSmoothScroller smoothScroller;

    public SmoothScrollLinearLayoutManager(Context context) {
        super(1, false);
        this.smoothScroller = new EdgeSmoothScroller(context, this);
    }

    @Override
    public final int g() {
        return 1;
    }

    // Points the shared scroller at the requested position and hands it to V0.
    @Override
    public final void U0(RecyclerView recyclerView, int i) {
        RecyclerView.x_2 scroller = this.smoothScroller;
        scroller.a = i;
        V0(scroller);
    }
}
