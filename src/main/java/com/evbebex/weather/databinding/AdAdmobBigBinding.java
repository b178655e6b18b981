/*
 * View binding for ad_admob_big with a NativeAdView root. bind confirms five children (app icon,
 * body, call to action, headline and a MediaView) and keeps only the root. The text views are
 * checked as plain TextView, so any TextView subclass passes.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class AdAdmobBigBinding implements ViewBinding {
    public final NativeAdView rootView;

    public AdAdmobBigBinding(NativeAdView nativeAdView) {
        this.rootView = nativeAdView;
    }

    public static AdAdmobBigBinding bind(View view) {
        int i = R.id.ad_app_icon;
        if (((ImageView) ContextUtils.findChildViewById(view, i)) != null) {
            i = R.id.ad_body;
            if (((TextView) ContextUtils.findChildViewById(view, i)) != null) {
                i = R.id.ad_call_to_action;
                if (((TextView) ContextUtils.findChildViewById(view, i)) != null) {
                    i = R.id.ad_headline;
                    if (((TextView) ContextUtils.findChildViewById(view, i)) != null) {
                        i = R.id.ad_media;
                        // The media slot must be a MediaView. It is the last check, so its absence
                        // is reported only when the four views before it exist.
                        if (((MediaView) ContextUtils.findChildViewById(view, i)) != null) {
                            // Only the root is kept; the checked children are not stored.
                            return new AdAdmobBigBinding((NativeAdView) view);
                        }
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(view.getResources().getResourceName(i));
        // getResourceName gives the full package:type/entry name of the missing ID.
        throw new NullPointerException(sb.toString());
    }

    public static AdAdmobBigBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AdAdmobBigBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Returns the layout root, not the parent, because attachToRoot is false here.
        View inflate = layoutInflater.inflate(R.layout.ad_admob_big, viewGroup, false);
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
