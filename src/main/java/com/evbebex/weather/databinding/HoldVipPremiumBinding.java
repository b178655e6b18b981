/*
 * Binds a small premium prompt layout whose root is a LinearLayout holding a close ImageView and a
 * MaterialButton. bind finds both views, casts the root and builds the binding. If either view is
 * missing it throws a NullPointerException naming the id, and the close image is checked first.
 * There is no inflate method, so the caller supplies an inflated root.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;

/* View binding for R.layout.hold_vip_premium: holds its root and the views looked up by id. */
public final class HoldVipPremiumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnPremiumClose;

  @NonNull
  public final MaterialButton btnPremium;

  private HoldVipPremiumBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPremiumClose,
      @NonNull MaterialButton btnPremium) {
    this.rootView = rootView;
    this.btnPremiumClose = btnPremiumClose;
    this.btnPremium = btnPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldVipPremiumBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Checked before btn_premium, so if both are absent the message names btn_premium_close.
      id = R.id.btn_premium_close;
      ImageView btnPremiumClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumClose == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      MaterialButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, and a root of a different class throws
      // ClassCastException here.
      return new HoldVipPremiumBinding((LinearLayout) rootView, btnPremiumClose, btnPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
