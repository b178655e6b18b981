/*
 * Wraps the views of the custom_tab_info layout: an icon, a temperature text and a time text.
 * Either inflate method creates R.layout.custom_tab_info and calls bind. bind fetches img_icon,
 * tv_temp and tv_time in that order and throws a NullPointerException with the resource name of
 * the first absent ID. If all three are found, it returns a binding over the LinearLayout root.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomTabInfoBinding implements ViewBinding {
    /**
     * Must be a LinearLayout at runtime, since bind casts the given view without checking its
     * type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView temp;

    @NonNull
    public final TextView time;

    public CustomTabInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
            @NonNull TextView temp, @NonNull TextView time) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.temp = temp;
        this.time = time;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the tab root as the return value; a parent, if given, still sets its
        // layout params, and attaching requires it to be non-null.
        View root = inflater.inflate(R.layout.custom_tab_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        missingId: {
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.img_icon);
            if (imgIcon == null) {
                break missingId;
            }

            TextView temp = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_temp);
            if (temp == null) {
                break missingId;
            }

            // tv_time is the last required view; once it is found, only the root cast can still
            // fail.
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_time);
            if (time == null) {
                break missingId;
            }

            return new CustomTabInfoBinding((LinearLayout) rootView, imgIcon, temp, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
