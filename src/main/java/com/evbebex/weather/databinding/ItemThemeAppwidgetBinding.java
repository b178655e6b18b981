/*
 * Wraps the inflated item_theme_appwidget layout, a MaterialCardView holding one RatioImageView
 * preview, and exposes both views as final fields. Both inflate overloads end in bind, which looks
 * up the preview by ID and casts the root, so every instance comes from a view tree that contained
 * the preview.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.google.android.material.card.MaterialCardView;
import com.evbebex.weather.views.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemThemeAppwidgetBinding implements ViewBinding {
    public final MaterialCardView root;
    public final RatioImageView imgPreview;

    public ItemThemeAppwidgetBinding(MaterialCardView root, RatioImageView imgPreview) {
        this.root = root;
        this.imgPreview = imgPreview;
    }

    public static ItemThemeAppwidgetBinding bind(View view) {
        RatioImageView imgPreview = (RatioImageView) ContextUtils.findChildViewById(view, R.id.img_preview);
        // A null lookup result counts as a missing view, so no binding is built with a null field;
        // the message carries the resource name of the missing ID.
        if (imgPreview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.img_preview)));
        }
        // The cast throws ClassCastException when the given view is not a MaterialCardView.
        return new ItemThemeAppwidgetBinding((MaterialCardView) view, imgPreview);
    }

    public static ItemThemeAppwidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemThemeAppwidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false, and attaching is done by the
        // explicit addView below. When a parent is given it only supplies layout parameters, so a
        // true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.item_theme_appwidget, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
