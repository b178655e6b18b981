/*
 * Exposes the selection mark, theme image and title of an item in the item_current_style layout.
 * inflate creates the layout and hands it to bind. bind looks up img_selected, img_theme,
 * ly_img_theme and tv_title in order and throws a NullPointerException with the resource name of
 * the first missing ID. Only after all four lookups succeed does it return a binding over the
 * ConstraintLayout root.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.channel.weather.forecast.R;
import com.google.android.material.card.MaterialCardView;
import com.evbebex.weather.views.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCurrentStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView selectedImage;

    /**
     * Typed as RatioImageView, so img_theme must be that class or a subclass for bind's cast to
     * succeed.
     */
    @NonNull
    public final RatioImageView themeImage;

    @NonNull
    public final TextView title;

    public ItemCurrentStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView selectedImage, @NonNull RatioImageView themeImage,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.selectedImage = selectedImage;
        this.themeImage = themeImage;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrentStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurrentStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the return value is the item root; attaching with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.item_current_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrentStyleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        missingId: {
            ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.img_selected);
            if (selectedImage == null) {
                break missingId;
            }

            RatioImageView themeImage = (RatioImageView) ViewBindings.findChildViewById(rootView, id = R.id.img_theme);
            if (themeImage == null) {
                break missingId;
            }

            // ly_img_theme only has to exist: it is checked and then dropped, so there is no field
            // for it.
            MaterialCardView lyImgTheme = (MaterialCardView) ViewBindings.findChildViewById(rootView, id = R.id.ly_img_theme);
            if (lyImgTheme == null) {
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            return new ItemCurrentStyleBinding((ConstraintLayout) rootView, selectedImage, themeImage,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
