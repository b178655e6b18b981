/*
 * Builds a view holder for the item_minute_forecast layout, whose FrameLayout root holds one
 * required MinuteItemView with id view_progress. inflate creates the views and hands the root to
 * bind. bind fails with a NullPointerException naming view_progress if that child is absent.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.evbebex.weather.views.MinuteItemView;

import androidx.viewbinding.ViewBinding;

public final class ItemMinuteForecastBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Holds the MinuteItemView with id view_progress.
     */
    public final MinuteItemView viewProgress;

    public ItemMinuteForecastBinding(FrameLayout rootView,
            MinuteItemView viewProgress) {
        this.rootView = rootView;
        this.viewProgress = viewProgress;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemMinuteForecastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMinuteForecastBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root. If attachToParent is true, the branch below adds
        // it and parent must be non-null.
        View root = inflater.inflate(R.layout.item_minute_forecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMinuteForecastBinding bind(View rootView) {
        int id;
        // With a single lookup, a break always reports view_progress.
        missingId: {
            id = R.id.view_progress;
            MinuteItemView viewProgress = (MinuteItemView) ContextUtils.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, or from the earlier cast
            // if view_progress is not a MinuteItemView.
            return new ItemMinuteForecastBinding((FrameLayout) rootView, viewProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
