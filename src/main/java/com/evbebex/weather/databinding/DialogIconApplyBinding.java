/*
 * View binding for dialog_icon_apply: a RelativeLayout root with an apply button, a close image, a
 * VIP image and an icon list. bind looks these up in that order and keeps all four. inflate loads
 * the layout detached and optionally adds it to a parent before binding.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DialogIconApplyBinding implements ViewBinding {
    public final MaterialButton btnApply;
    public final ImageView btnClose;
    public final ImageView imgVip;
    public final RelativeLayout rootView;
    public final RecyclerView recyclerViewIcon;

    /**
     * Parameter order differs from field order: of the two ImageViews, close comes first and VIP
     * second.
     */
    public DialogIconApplyBinding(RelativeLayout relativeLayout, MaterialButton materialButton, ImageView imageView, ImageView vipImageView, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.btnApply = materialButton;
        this.btnClose = imageView;
        this.imgVip = vipImageView;
        this.recyclerViewIcon = recyclerView;
    }

    public static DialogIconApplyBinding bind(View view) {
        // i holds the ID under lookup, so the exception below names the first missing child. For
        // example, if btn_close is absent, the later children are never looked up.
        int i = R.id.btn_apply;
        MaterialButton materialButton = (MaterialButton) ContextUtils.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.btn_close;
            ImageView imageView = (ImageView) ContextUtils.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.img_vip;
                ImageView vipImageView = (ImageView) ContextUtils.findChildViewById(view, i);
                if (vipImageView != null) {
                    // The root cast sits between the third and fourth lookups, so a wrong root
                    // class throws ClassCastException only once the first three children are
                    // found.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = R.id.recycler_view_icon;
                    RecyclerView recyclerView = (RecyclerView) ContextUtils.findChildViewById(view, i);
                    if (recyclerView != null) {
                        return new DialogIconApplyBinding(relativeLayout, materialButton, imageView, vipImageView, recyclerView);
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(view.getResources().getResourceName(i));
        // The message is Missing required view with ID: plus the full resource name.
        throw new NullPointerException(sb.toString());
    }

    public static DialogIconApplyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogIconApplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_icon_apply, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
