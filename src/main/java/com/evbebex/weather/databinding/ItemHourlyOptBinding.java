/*
 * Builds a view holder for the item_hourly_opt layout, whose root is a RelativeLayout. inflate
 * creates the views and bind resolves three required children: img_icon, img_selector and
 * tv_title, in that order. They are kept in public final fields. The first null lookup ends
 * binding with a NullPointerException naming that id.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHourlyOptBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView imgIcon;

    public final ImageView imgSelector;

    /**
     * Holds the child with id tv_title.
     */
    public final TextView textTitle;

    public ItemHourlyOptBinding(RelativeLayout rootView, ImageView imgIcon,
            ImageView imgSelector, TextView textTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgSelector = imgSelector;
        this.textTitle = textTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemHourlyOptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHourlyOptBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater. The branch below adds it when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_hourly_opt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHourlyOptBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so if img_selector is absent, the error names
        // img_selector and tv_title is not looked up.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_selector;
            ImageView imgSelector = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgSelector == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView textTitle = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemHourlyOptBinding((RelativeLayout) rootView, imgIcon, imgSelector,
                    textTitle);
        }
        // The numeric id is converted to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
