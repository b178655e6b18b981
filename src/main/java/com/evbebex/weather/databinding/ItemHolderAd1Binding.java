/*
 * Binds the ad slot layout item_holder_ad1, exposing the NativeView and the FrameLayout that holds
 * it. Inflation runs through bind, which checks three child ids in order. It throws a
 * NullPointerException with the first missing resource name, or builds the binding from the views
 * it found.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.evbebex.ad.view.NativeView;

import androidx.viewbinding.ViewBinding;

public final class ItemHolderAd1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NativeView adView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Parameter order matches the field order, and the two views have different types, so a swapped
   * call does not compile.
   */
  public ItemHolderAd1Binding(@NonNull FrameLayout rootView, @NonNull NativeView adView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_holder_ad1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderAd1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ad_view;
      NativeView adView = (NativeView) ContextUtils.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ly_ad_container;
      FrameLayout adContainer = (FrameLayout) ContextUtils.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // ly_root must be present for bind to succeed, yet the binding has no field for it.
      id = R.id.ly_root;
      LinearLayout lyRoot = (LinearLayout) ContextUtils.findChildViewById(rootView, id);
      if (lyRoot == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout or this cast throws.
      return new ItemHolderAd1Binding((FrameLayout) rootView, adView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
