/*
 * Gives typed access to the six views of the wind item: two fan images and four text views for
 * direction, Beaufort level, speed and pressure. bind looks each one up by id under the root it is
 * given and stops at the first that is absent. Otherwise it passes them, with the root cast to
 * LinearLayout, to the private constructor. A binding only exists with every field filled, so code
 * using it needs no null checks.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.item_holder_wind: holds its root and the views looked up by id. */
public final class ItemHolderWindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFan1;

  @NonNull
  public final ImageView ivFan2;

  @NonNull
  public final TextView tvWindDirection;

  @NonNull
  public final TextView tvBeaufort;

  @NonNull
  public final TextView tvWindSpeed;

  @NonNull
  public final TextView tvPressure;

  /**
   * Private, so that bind, which has already proved every view present, is the only caller.
   */
  private ItemHolderWindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFan1,
      @NonNull ImageView ivFan2, @NonNull TextView tvWindDirection, @NonNull TextView tvBeaufort,
      @NonNull TextView tvWindSpeed, @NonNull TextView tvPressure) {
    this.rootView = rootView;
    this.ivFan1 = ivFan1;
    this.ivFan2 = ivFan2;
    this.tvWindDirection = tvWindDirection;
    this.tvBeaufort = tvBeaufort;
    this.tvWindSpeed = tvWindSpeed;
    this.tvPressure = tvPressure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderWindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // The labelled block is left either by the return once all six views are found or by a break,
    // which leaves id holding the id that failed.
    missingId: {
      id = R.id.iv_fan1;
      ImageView ivFan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFan1 == null) {
        break missingId;
      }

      id = R.id.iv_fan2;
      ImageView ivFan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFan2 == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView tvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirection == null) {
        break missingId;
      }

      id = R.id.tv_beaufort;
      TextView tvBeaufort = ViewBindings.findChildViewById(rootView, id);
      if (tvBeaufort == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView tvWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWindSpeed == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      return new ItemHolderWindBinding((LinearLayout) rootView, ivFan1, ivFan2, tvWindDirection,
          tvBeaufort, tvWindSpeed, tvPressure);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a layout without
    // tv_pressure reports a name ending in id/tv_pressure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
