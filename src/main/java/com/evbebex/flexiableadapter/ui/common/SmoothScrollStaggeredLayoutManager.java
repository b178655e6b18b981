package com.evbebex.flexiableadapter.ui.common;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import layout.SmoothScrollHost;

public class SmoothScrollStaggeredLayoutManager extends StaggeredGridLayoutManager implements SmoothScrollHost {
    // smallest of the first r entries of g1()
    @Override
    public final int d() {
        int k = g1()[0];
        for (int i = 1; i < this.r; i++) {
            int k2 = g1()[i];
            if (k2 < k) {
                k = k2;
            }
        }
        return k;
    }

    // smallest of the first r entries of d1()
    @Override
    public final int b() {
        int k = d1()[0];
        for (int i = 1; i < this.r; i++) {
            int k2 = d1()[i];
            if (k2 < k) {
                k = k2;
            }
        }
        return k;
    }

    // largest of the first r entries of h1()
    @Override
    public final int h() {
        int k = h1()[0];
        for (int i = 1; i < this.r; i++) {
            int k2 = h1()[i];
            if (k2 > k) {
                k = k2;
            }
        }
        return k;
    }

    // largest of the first r entries of i1()
    @Override
    public final int f() {
        int k = i1()[0];
        for (int i = 1; i < this.r; i++) {
            int k2 = i1()[i];
            if (k2 > k) {
                k = k2;
            }
        }
        return k;
    }

    @Override
    public final void U0(RecyclerView recyclerView, int i) {
        throw null;
    }

    protected SmoothScrollStaggeredLayoutManager() {
        super(null, null, 0, 0);
    }
}
