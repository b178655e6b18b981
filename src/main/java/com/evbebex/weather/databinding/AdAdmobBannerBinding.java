/*
 * View binding for ad_admob_banner, a layout whose root is a NativeAdView. bind verifies that five
 * ad child views exist (app icon, body, an extra button, call to action and headline) but keeps
 * only the root, so callers find those children again themselves.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class AdAdmobBannerBinding implements ViewBinding {
    public final NativeAdView rootView;

    public AdAdmobBannerBinding(NativeAdView nativeAdView) {
        this.rootView = nativeAdView;
    }

    public static AdAdmobBannerBinding bind(View view) {
        int i = R.id.ad_app_icon;
        // Casts only matter for non-null results: a child of the wrong class under a checked ID
        // throws ClassCastException rather than the missing-view error.
        if (((ImageView) ContextUtils.findChildViewById(view, i)) != null) {
            i = R.id.ad_body;
            if (((AppCompatTextView) ContextUtils.findChildViewById(view, i)) != null) {
                i = R.id.ad_btn_extr;
                if (((AppCompatTextView) ContextUtils.findChildViewById(view, i)) != null) {
                    i = R.id.ad_call_to_action;
                    if (((AppCompatTextView) ContextUtils.findChildViewById(view, i)) != null) {
                        i = R.id.ad_headline;
                        if (((AppCompatTextView) ContextUtils.findChildViewById(view, i)) != null) {
                            // A root that is not a NativeAdView throws ClassCastException.
                            return new AdAdmobBannerBinding((NativeAdView) view);
                        }
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(view.getResources().getResourceName(i));
        // Thrown for the first of the five IDs, in check order, that was not found.
        throw new NullPointerException(sb.toString());
    }

    public static AdAdmobBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AdAdmobBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root's layout params come from viewGroup when one is given, even when the root is
        // not attached to it.
        View inflate = layoutInflater.inflate(R.layout.ad_admob_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
