/*
 * Holds the title text, value text and color image of a row in the item_allergy layout. inflate
 * builds that layout and delegates to bind. bind resolves tv_title, tv_value and view_color in
 * order and throws a NullPointerException with the resource name of the first absent view.
 * Otherwise it wraps them together with the RelativeLayout root.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAllergyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * bind casts view_color to ImageView, so the view with that ID must be an ImageView or a
     * subclass.
     */
    @NonNull
    public final ImageView colorView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    /**
     * Parameters come in the order title, value, colorView, which differs from the field order;
     * positional callers must follow the parameter order.
     */
    public ItemAllergyBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
            @NonNull TextView value, @NonNull ImageView colorView) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
        this.colorView = colorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAllergyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllergyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the row root itself; a null parent with attachToParent true
        // would throw at addView.
        View root = inflater.inflate(R.layout.item_allergy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllergyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        missingId: {
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_value);
            if (value == null) {
                break missingId;
            }

            ImageView colorView = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.view_color);
            if (colorView == null) {
                break missingId;
            }

            return new ItemAllergyBinding((RelativeLayout) rootView, title, value, colorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
