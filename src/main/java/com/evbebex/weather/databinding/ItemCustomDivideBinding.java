/*
 * Binds a layout whose root is a lone TextView. inflate creates R.layout.item_custom_divide and
 * calls bind, which null-checks the root, casts it, and stores it as both rootView and textView.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCustomDivideBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public ItemCustomDivideBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomDivideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomDivideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the TextView as inflate's return value; attaching with a null parent would
        // throw.
        View root = inflater.inflate(R.layout.item_custom_divide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomDivideBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no ID lookup because the root itself is the text view, so a root of another
        // type fails here with ClassCastException.
        TextView textView = (TextView) rootView;

        return new ItemCustomDivideBinding((TextView) rootView, textView);
    }
}
