/*
 * View binding for dialog_city_list with a RelativeLayout root. bind requires a close button, a
 * list and a title text, in that order. It keeps the first two as fields and only checks that the
 * title exists.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCityListBinding implements ViewBinding {
    public final ImageView btnClose;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootView;

    public DialogCityListBinding(RelativeLayout relativeLayout, ImageView imageView, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.btnClose = imageView;
        this.recyclerView = recyclerView;
    }

    public static DialogCityListBinding bind(View view) {
        int i = R.id.btn_close;
        // i is updated before each lookup so the exception names the first child that was not
        // found.
        ImageView imageView = (ImageView) ContextUtils.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ContextUtils.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.tv_ttile;
                // The title view is only tested for presence and then dropped.
                if (((TextView) ContextUtils.findChildViewById(view, i)) != null) {
                    // A root that is not a RelativeLayout throws ClassCastException here, after
                    // all three children are found.
                    return new DialogCityListBinding((RelativeLayout) view, imageView, recyclerView);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(view.getResources().getResourceName(i));
        throw new NullPointerException(sb.toString());
    }

    public static DialogCityListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogCityListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root's layout params come from viewGroup if one is given; addView, not the inflater,
        // attaches it.
        View inflate = layoutInflater.inflate(R.layout.dialog_city_list, viewGroup, false);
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
