/*
 * View binding for activity_widget_locations with a LinearLayout root. bind requires an app bar, a
 * container frame and a toolbar but stores only the container. The app bar and toolbar are only
 * verified as present, so callers that need them must look them up again.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ActivityWidgetLocationsBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout rootView;

    public ActivityWidgetLocationsBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.container = frameLayout;
    }

    public static ActivityWidgetLocationsBinding bind(View view) {
        int i = R.id.app_bar_layout;
        // Presence check only; the found view is discarded after the null test.
        if (((AppBarLayout) ContextUtils.findChildViewById(view, i)) != null) {
            i = R.id.container;
            FrameLayout frameLayout = (FrameLayout) ContextUtils.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.toolbar;
                if (((MaterialToolbar) ContextUtils.findChildViewById(view, i)) != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException.
                    return new ActivityWidgetLocationsBinding((LinearLayout) view, frameLayout);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(view.getResources().getResourceName(i));
        // Reports the first ID, in the order app_bar_layout, container, toolbar, that was not
        // found.
        throw new NullPointerException(sb.toString());
    }

    public static ActivityWidgetLocationsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityWidgetLocationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_widget_locations, viewGroup, false);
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
