/*
 * View binding for activity_weather_radar. bind checks four children in a fixed order (premium
 * button, container frame, menu image, toolbar) and keeps them all along with the root
 * ConstraintLayout. inflate loads the layout and then defers to bind.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ActivityWeatherRadarBinding implements ViewBinding {
    public final TextView btnPremium;
    public final FrameLayout container;
    public final ImageView imgMenu;
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;

    public ActivityWeatherRadarBinding(ConstraintLayout constraintLayout, TextView textView, FrameLayout frameLayout, ImageView imageView, MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.btnPremium = textView;
        this.container = frameLayout;
        this.imgMenu = imageView;
        this.toolbar = materialToolbar;
    }

    public static ActivityWeatherRadarBinding bind(View view) {
        // i tracks the ID under lookup. The nested checks stop at the first null, and the
        // exception below reports that ID: a missing img_menu is reported even if the toolbar is
        // missing too.
        int i = R.id.btn_premium;
        TextView textView = (TextView) ContextUtils.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.container;
            FrameLayout frameLayout = (FrameLayout) ContextUtils.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.img_menu;
                ImageView imageView = (ImageView) ContextUtils.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ContextUtils.findChildViewById(view, i);
                    if (materialToolbar != null) {
                        // The root is cast only after all four children are found; a root that is
                        // not a ConstraintLayout throws ClassCastException.
                        return new ActivityWeatherRadarBinding((ConstraintLayout) view, textView, frameLayout, imageView, materialToolbar);
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        // The message reads Missing required view with ID: followed by the full resource name of
        // i.
        sb.append(view.getResources().getResourceName(i));
        throw new NullPointerException(sb.toString());
    }

    public static ActivityWeatherRadarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityWeatherRadarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView so that bind
        // receives the layout root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_weather_radar, viewGroup, false);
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
