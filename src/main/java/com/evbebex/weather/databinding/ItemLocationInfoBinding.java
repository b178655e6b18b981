/*
 * Builds a view holder for the item_location_info layout, whose root is a RelativeLayout. inflate
 * creates the views and bind checks five children in order: btn_delete, img_my_location,
 * ly_location, tv_admin and tv_location. All five must be present, but only four are kept in
 * public final fields alongside the root. The first lookup that returns null aborts with a
 * NullPointerException naming that id.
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

public final class ItemLocationInfoBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Holds the ImageView with id btn_delete.
     */
    public final ImageView btnDelete;

    /**
     * Holds the ImageView with id img_my_location.
     */
    public final ImageView imgMyLocation;

    /**
     * Holds the child with id tv_admin.
     */
    public final TextView textAdmin;

    /**
     * Holds the child with id tv_location.
     */
    public final TextView textLocation;

    public ItemLocationInfoBinding(RelativeLayout rootView, ImageView btnDelete,
            ImageView imgMyLocation, TextView textAdmin,
            TextView textLocation) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imgMyLocation = imgMyLocation;
        this.textAdmin = textAdmin;
        this.textLocation = textLocation;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemLocationInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLocationInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root. The branch below attaches it when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_location_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLocationInfoBinding bind(View rootView) {
        int id;
        // id tracks the child being looked up, so the error names the first missing one. For
        // example, if img_my_location is absent, ly_location and the later lookups never run.
        missingId: {
            id = R.id.btn_delete;
            ImageView btnDelete = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.img_my_location;
            ImageView imgMyLocation = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgMyLocation == null) {
                break missingId;
            }

            // ly_location must exist and be a RelativeLayout for bind to succeed, though the
            // binding holds no reference to it.
            id = R.id.ly_location;
            RelativeLayout lyLocation = (RelativeLayout) ContextUtils.findChildViewById(rootView, id);
            if (lyLocation == null) {
                break missingId;
            }

            id = R.id.tv_admin;
            TextView textAdmin = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textAdmin == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView textLocation = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            // Reached only after all five checks pass. Throws ClassCastException if the root is
            // not a RelativeLayout.
            return new ItemLocationInfoBinding((RelativeLayout) rootView, btnDelete, imgMyLocation,
                    textAdmin, textLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
