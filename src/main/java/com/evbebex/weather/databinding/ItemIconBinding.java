/*
 * Binds the item_icon layout, whose root element is a RatioImageView with no child lookups, so
 * getRoot and iconImage return the same view.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.channel.weather.forecast.R;
import com.evbebex.weather.views.RatioImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemIconBinding implements ViewBinding {
    public final RatioImageView rootView;

    /**
     * Always the same object as rootView.
     */
    public final RatioImageView iconImage;

    public ItemIconBinding(RatioImageView rootView, RatioImageView iconImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIconBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching, when requested, is done by hand, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIconBinding bind(View rootView) {
        // A null rootView throws NullPointerException with the message "rootView" before the cast
        // is reached.
        Objects.requireNonNull(rootView, "rootView");

        // The root view is itself the icon view.
        RatioImageView iconImage = (RatioImageView) rootView;
        // The cast throws ClassCastException if the root is not a RatioImageView. The one view
        // fills both fields.
        return new ItemIconBinding(iconImage, iconImage);
    }
}
