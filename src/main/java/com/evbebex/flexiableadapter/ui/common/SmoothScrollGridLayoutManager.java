package com.evbebex.flexiableadapter.ui.common;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layout.SmoothScrollHost;

public class SmoothScrollGridLayoutManager extends GridLayoutManager implements SmoothScrollHost {
    @Override
    public final void U0(RecyclerView recyclerView, int i) {
        throw null;
    }

    protected SmoothScrollGridLayoutManager() {
        super(null, 0);
    }
}
