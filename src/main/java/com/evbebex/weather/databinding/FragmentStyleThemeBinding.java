/*
 * Binds a layout whose root is itself the RecyclerView, so no child lookup is done. inflate
 * creates R.layout.fragment_style_theme and passes the root to bind, which checks it for null and
 * casts it to RecyclerView.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentStyleThemeBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * Refers to the same object as rootView, since both come from casting the one root view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentStyleThemeBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStyleThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStyleThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_style_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStyleThemeBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a binding with null fields could be
        // built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentStyleThemeBinding((RecyclerView) rootView, recyclerView);
    }
}
