/*
 * Builds a view holder for the item_radar_clazz layout: a LinearLayout root with two required
 * children, img_falg and tv_title, checked in that order. inflate creates the views and bind fills
 * the public final fields. A missing child ends binding with a NullPointerException carrying its
 * resource name.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRadarClazzBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Holds the ImageView with id img_falg.
     */
    public final ImageView imgFlag;

    /**
     * Holds the TextView with id tv_title.
     */
    public final TextView textTitle;

    public ItemRadarClazzBinding(LinearLayout rootView, ImageView imgFlag,
            TextView textTitle) {
        this.rootView = rootView;
        this.imgFlag = imgFlag;
        this.textTitle = textTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemRadarClazzBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRadarClazzBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.item_radar_clazz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRadarClazzBinding bind(View rootView) {
        int id;
        missingId: {
            // img_falg is checked first, so if both children are missing the message names
            // img_falg.
            id = R.id.img_falg;
            ImageView imgFlag = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgFlag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView textTitle = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemRadarClazzBinding((LinearLayout) rootView, imgFlag, textTitle);
        }
        // The message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
