/*
 * Gives typed access to the add button and title of a card in the item_custom_layou_not_add
 * layout. inflate builds the card and calls bind. bind looks up btn_add and then tv_title and
 * throws a NullPointerException naming the first missing ID. Otherwise it returns a binding over
 * the MaterialCardView root.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomLayouNotAddBinding implements ViewBinding {
    /**
     * bind casts the given view to MaterialCardView without a check, so the layout root must be
     * that type.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final TextView title;

    public ItemCustomLayouNotAddBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton addButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomLayouNotAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomLayouNotAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the card root is returned; a parent is required only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_custom_layou_not_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomLayouNotAddBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        missingId: {
            MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.btn_add);
            if (addButton == null) {
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            return new ItemCustomLayouNotAddBinding((MaterialCardView) rootView, addButton, title);
        }
        // Example: if btn_add is absent, id still holds R.id.btn_add and tv_title is never
        // searched, so the message names btn_add.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
