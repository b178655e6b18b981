/*
 * Binds the item_minute_blank layout with no child lookups, so the binding only holds the inflated
 * root, of any View type.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.channel.weather.forecast.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemMinuteBlankBinding implements ViewBinding {
    /**
     * Any View type is accepted, so bind performs no cast.
     */
    public final View rootView;

    public ItemMinuteBlankBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemMinuteBlankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMinuteBlankBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_minute_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMinuteBlankBinding bind(View rootView) {
        // The only check: a null rootView throws NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // No children are resolved, so this never throws for layout content.
        return new ItemMinuteBlankBinding(rootView);
    }
}
