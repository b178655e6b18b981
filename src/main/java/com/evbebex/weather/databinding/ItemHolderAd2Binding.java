/*
 * Binds the item_holder_ad2 layout, giving typed access to its NativeView, a remove-ad view, the
 * ad container and an inner content layout. Its inflate methods go through bind, which looks up
 * four ids ending in _2 in a fixed order. bind either constructs the binding or throws a
 * NullPointerException naming the first id not found.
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
import com.evbebex.weather.views.UnderlineTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemHolderAd2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NativeView adView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final UnderlineTextView removeAdButton;

  /**
   * removeAdButton is the second argument but the last field; each argument has a distinct type
   * here, so a misordered call fails to compile rather than mixing views up.
   */
  public ItemHolderAd2Binding(@NonNull FrameLayout rootView, @NonNull NativeView adView,
      @NonNull UnderlineTextView removeAdButton, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout contentRoot) {
    this.rootView = rootView;
    this.adView = adView;
    this.adContainer = adContainer;
    this.contentRoot = contentRoot;
    this.removeAdButton = removeAdButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout's own root as the result; attaching by hand means parent
    // cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_holder_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderAd2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Only the _2 ids are looked up, so a tree that carries the plain ad_view or ly_ad_container
    // ids instead fails on the first check.
    missingId: {
      id = R.id.ad_view_2;
      NativeView adView = (NativeView) ContextUtils.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_remove_ad_2;
      UnderlineTextView removeAdButton =
          (UnderlineTextView) ContextUtils.findChildViewById(rootView, id);
      if (removeAdButton == null) {
        break missingId;
      }

      id = R.id.ly_ad_container_2;
      FrameLayout adContainer = (FrameLayout) ContextUtils.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ly_root_2;
      LinearLayout contentRoot = (LinearLayout) ContextUtils.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw.
      return new ItemHolderAd2Binding((FrameLayout) rootView, adView, removeAdButton, adContainer,
          contentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
