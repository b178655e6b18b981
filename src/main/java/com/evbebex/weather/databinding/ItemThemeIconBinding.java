/*
 * Binds the item_theme_icon layout to typed final fields: a ConstraintLayout root with a click
 * overlay view, a selected-flag image, a VIP image and a RecyclerView. Both inflate overloads end
 * in bind. It checks the four children in a fixed nesting order and builds the binding only when
 * all of them are present. The first one that is missing aborts the call with an exception that
 * names it.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemThemeIconBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View clickView;
    public final ImageView imgSelectedFlag;
    public final ImageView imgVip;
    public final RecyclerView recyclerViewIcon;

    public ItemThemeIconBinding(ConstraintLayout root, View clickView, ImageView imgSelectedFlag, ImageView imgVip, RecyclerView recyclerViewIcon) {
        this.root = root;
        this.clickView = clickView;
        this.imgSelectedFlag = imgSelectedFlag;
        this.imgVip = imgVip;
        this.recyclerViewIcon = recyclerViewIcon;
    }

    public static ItemThemeIconBinding bind(View view) {
        // id always holds the ID currently being looked up, so when the nesting falls through, the
        // throw below reports the first missing child. For example, if click_view is found but
        // img_selected_flag is not, the message names img_selected_flag and the later IDs are
        // never checked.
        int id = R.id.click_view;
        View clickView = ContextUtils.findChildViewById(view, id);
        if (clickView != null) {
            id = R.id.img_selected_flag;
            ImageView imgSelectedFlag = (ImageView) ContextUtils.findChildViewById(view, id);
            if (imgSelectedFlag != null) {
                id = R.id.img_vip;
                ImageView imgVip = (ImageView) ContextUtils.findChildViewById(view, id);
                if (imgVip != null) {
                    id = R.id.recycler_view_icon;
                    RecyclerView recyclerViewIcon = (RecyclerView) ContextUtils.findChildViewById(view, id);
                    if (recyclerViewIcon != null) {
                        // The root is cast only after every child was found, and the cast throws
                        // ClassCastException if the view is not a ConstraintLayout.
                        return new ItemThemeIconBinding((ConstraintLayout) view, clickView, imgSelectedFlag, imgVip, recyclerViewIcon);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemThemeIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemThemeIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; a given parent only provides layout parameters, and a
        // true attachToParent with a null parent fails at addView.
        View view = inflater.inflate(R.layout.item_theme_icon, parent, false);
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
