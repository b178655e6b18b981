/*
 * Builds a view holder for the item_hourly_forest layout. inflate creates the views and bind
 * checks four required children in order: img_icon, tv_a, tv_precip_probability and tv_time. Each
 * found child is stored in a public final field beside the FrameLayout root. The first lookup that
 * returns null stops binding and throws with that child's resource name.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHourlyForestBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView imgIcon;

    /**
     * Holds the child with id tv_a.
     */
    public final TextView textA;

    /**
     * Holds the child with id tv_precip_probability.
     */
    public final TextView textPrecipProbability;

    public final TextView textTime;

    public ItemHourlyForestBinding(FrameLayout rootView, ImageView imgIcon,
            TextView textA, TextView textPrecipProbability,
            TextView textTime) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.textA = textA;
        this.textPrecipProbability = textPrecipProbability;
        this.textTime = textTime;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemHourlyForestBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false, so the item stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ItemHourlyForestBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater shape the root's layout params to that container, and
        // false keeps it from being added. Adding happens only when attachToParent is true, and
        // that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_hourly_forest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHourlyForestBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break reports the right child. If img_icon and
        // tv_a resolve but tv_precip_probability does not, the loop exits with that id, and
        // tv_time is skipped.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_a;
            TextView textA = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textA == null) {
                break missingId;
            }

            id = R.id.tv_precip_probability;
            TextView textPrecipProbability = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textPrecipProbability == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView textTime = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. A root that is not a FrameLayout throws
            // ClassCastException here.
            return new ItemHourlyForestBinding((FrameLayout) rootView, imgIcon, textA,
                    textPrecipProbability, textTime);
        }
        // getResourceName turns the int id into a full name of the form package:id/entry, for
        // example ending in id/tv_time. That name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
