/*
 * View binding for the activity_aqi_level layout. inflate loads the layout, and bind looks up the
 * required children and returns a holder with the root ConstraintLayout, background frame, list
 * and toolbar. bind fails fast if any of the three children is absent.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ActivityAqiLevelBinding implements ViewBinding {
    public final FrameLayout frameBg;
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ActivityAqiLevelBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.frameBg = frameLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    public static ActivityAqiLevelBinding bind(View view) {
        // i always holds the ID currently being looked up, so when a lookup returns null the error
        // below names that first missing view.
        int i = R.id.frame_bg;
        FrameLayout frameLayout = (FrameLayout) ContextUtils.findChildViewById(view, i);
        if (frameLayout != null) {
            // The inflated root itself is the binding root; a root of another class throws
            // ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ContextUtils.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ContextUtils.findChildViewById(view, i);
                if (materialToolbar != null) {
                    return new ActivityAqiLevelBinding(constraintLayout, frameLayout, recyclerView, materialToolbar);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        sb.append(view.getResources().getResourceName(i));
        throw new NullPointerException(sb.toString());
    }

    public static ActivityAqiLevelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAqiLevelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout root rather than the
        // parent; the parent, if given, still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_aqi_level, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
