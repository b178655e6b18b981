/*
 * Builds a view holder for the item_premium_item layout: a LinearLayout root with one required
 * TextView, tv_title. inflate creates the views and passes the root to bind. bind returns the
 * holder or throws a NullPointerException naming tv_title when that child is missing.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPremiumItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Holds the TextView with id tv_title.
     */
    public final TextView textTitle;

    public ItemPremiumItemBinding(LinearLayout rootView, TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemPremiumItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPremiumItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the root detached. Attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_premium_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPremiumItemBinding bind(View rootView) {
        int id;
        // Only one lookup, so any failure reports tv_title.
        missingId: {
            id = R.id.tv_title;
            TextView textTitle = (TextView) ContextUtils.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemPremiumItemBinding((LinearLayout) rootView, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
