/*
 * Wraps the root of the add-fragment layout with five required children found by id. Only
 * nativeView keeps a concrete type; the header, both buttons and the ad container are plain View,
 * so callers needing more must cast. Instances come only from bind, so the caller inflates the
 * layout and passes its root.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.evbebex.ad.view.NativeView;

/* View binding for R.layout.fragment_add_fragment: holds its root and the views looked up by id. */
public final class FragmentAddFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnAction;

  @NonNull
  public final View lyAdContainer;

  @NonNull
  public final NativeView nativeView;

  /**
   * Private, so every instance comes from bind with all five views already checked as non-null.
   */
  private FragmentAddFragmentBinding(@NonNull LinearLayout rootView, @NonNull View headerView,
      @NonNull View btnBack, @NonNull View btnAction, @NonNull View lyAdContainer,
      @NonNull NativeView nativeView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.btnBack = btnBack;
    this.btnAction = btnAction;
    this.lyAdContainer = lyAdContainer;
    this.nativeView = nativeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_action;
      View btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ly_ad_container;
      View lyAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyAdContainer == null) {
        break missingId;
      }

      id = R.id.native_view;
      // The view under native_view must be a NativeView or a subclass. Otherwise the unchecked
      // generic cast throws ClassCastException on this assignment instead of breaking out.
      NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. The child lookups never test the root's own id,
      // only views beneath it.
      return new FragmentAddFragmentBinding((LinearLayout) rootView, headerView, btnBack, btnAction,
          lyAdContainer, nativeView);
    }
    // The resource name of the failed id goes into the message. If header_view and btn_back are
    // both absent, only header_view is reported, because the block exits at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
