/*
 * Binds a row of the item_alert_item_1 layout that has an image, a title, and start and end time
 * texts. Either inflate method passes the new row root to bind. bind checks img_alert, img_next,
 * tv_alert_title, tv_end_time and tv_start_time in that order; the first missing one ends the
 * labeled block, and its ID's resource name goes into a NullPointerException. If all five are
 * present, bind returns a binding over the RelativeLayout root.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlertItem1Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView alertImage;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView startTime;

    /**
     * endTime comes before startTime; both are TextViews, so swapping them at a call site still
     * compiles but puts each text in the other's field.
     */
    public ItemAlertItem1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView alertImage,
            @NonNull TextView alertTitle, @NonNull TextView endTime,
            @NonNull TextView startTime) {
        this.rootView = rootView;
        this.alertImage = alertImage;
        this.alertTitle = alertTitle;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here makes inflate return the row root; attaching afterwards requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_alert_item_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlertItem1Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        missingId: {
            ImageView alertImage = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.img_alert);
            if (alertImage == null) {
                break missingId;
            }

            // img_next must be present for binding to succeed, though it is not kept in any field.
            ImageView nextImageView = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.img_next);
            if (nextImageView == null) {
                break missingId;
            }

            TextView alertTitle = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_alert_title);
            if (alertTitle == null) {
                break missingId;
            }

            TextView endTime = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_end_time);
            if (endTime == null) {
                break missingId;
            }

            TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_start_time);
            if (startTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's root is a
            // RelativeLayout.
            return new ItemAlertItem1Binding((RelativeLayout) rootView, alertImage, alertTitle,
                    endTime, startTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
