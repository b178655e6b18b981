/*
 * Gives typed access to the views of the fragment_ui_setting_detail_sort layout: an action button,
 * a close button and a list. inflate creates the layout and calls bind. bind resolves btn_action,
 * btn_close, card_view and recycler_view in order and throws a NullPointerException naming the
 * first absent ID. The binding is built only after every lookup succeeds, over a ConstraintLayout
 * root.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUiSettingDetailSortBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentUiSettingDetailSortBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull ImageView closeButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUiSettingDetailSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUiSettingDetailSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the return value as this layout's root; attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ui_setting_detail_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUiSettingDetailSortBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        missingId: {
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.btn_action);
            if (actionButton == null) {
                break missingId;
            }

            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.btn_close);
            if (closeButton == null) {
                break missingId;
            }

            // card_view must exist but is not stored, so it has no field and can only be reached
            // by a lookup on the root.
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id = R.id.card_view);
            if (cardView == null) {
                break missingId;
            }

            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id = R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentUiSettingDetailSortBinding((ConstraintLayout) rootView, actionButton,
                    closeButton, recyclerView);
        }
        // Example: with btn_close absent, the break happens right after id took R.id.btn_close, so
        // the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
