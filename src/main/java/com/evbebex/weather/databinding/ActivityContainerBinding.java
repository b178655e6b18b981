/*
 * View binding for activity_container, whose root FrameLayout also serves as the content
 * container. No child lookups are done, so bind only checks for null and casts.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.channel.weather.forecast.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ActivityContainerBinding implements ViewBinding {
    public final FrameLayout container;
    public final FrameLayout rootView;

    public ActivityContainerBinding(FrameLayout frameLayout, FrameLayout container) {
        this.rootView = frameLayout;
        this.container = container;
    }

    public static ActivityContainerBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is rootView.
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        // The same object is passed twice, because the root is the container.
        return new ActivityContainerBinding(frameLayout, frameLayout);
    }

    public static ActivityContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; addView below attaches
        // it when asked.
        View inflate = layoutInflater.inflate(R.layout.activity_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
