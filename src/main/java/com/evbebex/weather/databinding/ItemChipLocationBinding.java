/*
 * Binds a layout made of a single Material Chip, with no children to look up. inflate creates
 * R.layout.item_chip_location and passes the chip to bind, which rejects null and casts the root
 * to Chip.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.channel.weather.forecast.R;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

public final class ItemChipLocationBinding implements ViewBinding {
    @NonNull
    public final Chip rootView;

    public ItemChipLocationBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChipLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChipLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chip_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChipLocationBinding bind(@NonNull View rootView) {
        // Casting null to Chip would succeed, and there is no child lookup to fail, so this check
        // is the only thing that rejects a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Chip fails here with ClassCastException.
        return new ItemChipLocationBinding((Chip) rootView);
    }
}
