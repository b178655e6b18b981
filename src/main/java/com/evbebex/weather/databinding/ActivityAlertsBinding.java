/*
 * Holds typed references to the views of the activity_alerts layout so callers skip repeated ID
 * lookups. Callers get an instance from either inflate method, which builds
 * R.layout.activity_alerts and passes the root to bind, or they call bind on a tree that is
 * already inflated. bind looks up each required child by ID and throws a NullPointerException
 * naming the first one it cannot find. Only after every lookup succeeds does it build the binding,
 * whose fields are set once in the constructor.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAlertsBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so the layout root must be a CoordinatorLayout or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout frameBg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityAlertsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout frameBg, @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.frameBg = frameBg;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, while
        // parent still supplies layout params; attaching is then done by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        missingId: {
            // The collapsing toolbar is only checked for presence and is not kept in a field, yet
            // its absence still stops binding.
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id = R.id.collapsing_toolbar_layout);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            FrameLayout frameBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id = R.id.frame_bg);
            if (frameBg == null) {
                break missingId;
            }

            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id = R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityAlertsBinding((CoordinatorLayout) rootView, frameBg, recyclerView,
                    toolbar);
        }
        // Example: if frame_bg is absent, the break leaves id equal to R.id.frame_bg, so the
        // message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
