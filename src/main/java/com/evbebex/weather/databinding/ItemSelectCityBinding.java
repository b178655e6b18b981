/*
 * Builds a view holder for the item_select_city layout: a FrameLayout root with two required
 * children, img_tag and tv_title, checked in that order. inflate creates the views and bind stores
 * them in public final fields. The first missing child causes a NullPointerException whose message
 * ends with that child's resource name.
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

public final class ItemSelectCityBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Holds the ImageView with id img_tag.
     */
    public final ImageView imgTag;

    /**
     * Holds the TextView with id tv_title.
     */
    public final TextView textTitle;

    public ItemSelectCityBinding(FrameLayout rootView, ImageView imgTag,
            TextView textTitle) {
        this.rootView = rootView;
        this.imgTag = imgTag;
        this.textTitle = textTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemSelectCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectCityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false leaves the root detached. Attaching below requires a non-null parent.
        View root = inflater.inflate(R.layout.item_select_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectCityBinding bind(View rootView) {
        int id;
        // If img_tag is absent, the break happens with id still set to img_tag, so tv_title is
        // never looked up.
        missingId: {
            id = R.id.img_tag;
            ImageView imgTag = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView textTitle = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemSelectCityBinding((FrameLayout) rootView, imgTag, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
