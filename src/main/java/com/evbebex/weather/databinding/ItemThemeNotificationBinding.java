/*
 * Binds the item_theme_notification layout, a MaterialCardView with a RatioImageView preview and a
 * selected-flag ImageView, to final fields. Both inflate overloads delegate to bind. bind looks up
 * the preview first and the flag second, and only when both exist does it return a binding;
 * otherwise it throws, naming whichever ID was missing.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.google.android.material.card.MaterialCardView;
import com.evbebex.weather.views.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemThemeNotificationBinding implements ViewBinding {
    public final MaterialCardView root;
    public final RatioImageView imgPreview;
    public final ImageView imgSelectedFlag;

    public ItemThemeNotificationBinding(MaterialCardView root, RatioImageView imgPreview, ImageView imgSelectedFlag) {
        this.root = root;
        this.imgPreview = imgPreview;
        this.imgSelectedFlag = imgSelectedFlag;
    }

    public static ItemThemeNotificationBinding bind(View view) {
        // id is reassigned before each lookup so the shared throw names the missing one. If
        // img_preview is absent, the flag is never searched and the message names img_preview; if
        // only the flag is absent, it names img_selected_flag.
        int id = R.id.img_preview;
        RatioImageView imgPreview = (RatioImageView) ContextUtils.findChildViewById(view, id);
        if (imgPreview != null) {
            id = R.id.img_selected_flag;
            ImageView imgSelectedFlag = (ImageView) ContextUtils.findChildViewById(view, id);
            if (imgSelectedFlag != null) {
                // The cast to MaterialCardView runs last and throws ClassCastException for any
                // other root type.
                return new ItemThemeNotificationBinding((MaterialCardView) view, imgPreview, imgSelectedFlag);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemThemeNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemThemeNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens only through addView, which
        // requires parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_theme_notification, parent, false);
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
