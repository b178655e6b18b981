/*
 * Vertical linear layout manager that swallows the index errors RecyclerView throws when the
 * adapter changes during a layout pass (the settings drawer list).
 */
package com.evbebex.weather.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FineLinearLayoutManager extends LinearLayoutManager {

    public FineLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
