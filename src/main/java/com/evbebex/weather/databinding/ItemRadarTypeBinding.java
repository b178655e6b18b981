/*
 * Builds a view holder for the item_radar_type layout, whose root is a LinearLayout. inflate
 * creates the views and bind resolves three required children: img_falg, img_radar and tv_title,
 * in that order. img_radar is held as a Material ShapeableImageView. The first lookup that returns
 * null ends binding with a NullPointerException naming that id.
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
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemRadarTypeBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Holds the ImageView with id img_falg.
     */
    public final ImageView imgFlag;

    /**
     * Holds the child with id img_radar, typed as ShapeableImageView.
     */
    public final ShapeableImageView imgRadar;

    public final TextView textTitle;

    public ItemRadarTypeBinding(LinearLayout rootView, ImageView imgFlag,
            ShapeableImageView imgRadar, TextView textTitle) {
        this.rootView = rootView;
        this.imgFlag = imgFlag;
        this.imgRadar = imgRadar;
        this.textTitle = textTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemRadarTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRadarTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below. attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.item_radar_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRadarTypeBinding bind(View rootView) {
        int id;
        missingId: {
            // id moves forward with each lookup. If img_radar is missing, the error names
            // img_radar and tv_title is skipped.
            id = R.id.img_falg;
            ImageView imgFlag = (ImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgFlag == null) {
                break missingId;
            }

            id = R.id.img_radar;
            // A view with id img_radar of another type throws ClassCastException here rather than
            // the missing-view error.
            ShapeableImageView imgRadar = (ShapeableImageView) ContextUtils.findChildViewById(rootView, id);
            if (imgRadar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView textTitle = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout, otherwise ClassCastException.
            return new ItemRadarTypeBinding((LinearLayout) rootView, imgFlag, imgRadar, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
