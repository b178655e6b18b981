/*
 * Binds the item_holder_radar section, exposing its root LinearLayout and one ImageView. inflate
 * creates the tree and calls bind, which requires two ids and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHolderRadarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView radarImage;

  /**
   * Both views are stored as given with no checks, so a caller using this constructor directly
   * skips the presence checks that bind performs.
   */
  public ItemHolderRadarBinding(@NonNull LinearLayout rootView, @NonNull ImageView radarImage) {
    this.rootView = rootView;
    this.radarImage = radarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's root for bind; with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_holder_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderRadarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The view with id img_radar_shan becomes the radarImage field.
      id = R.id.img_radar_shan;
      ImageView radarImage = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (radarImage == null) {
        break missingId;
      }

      // tv_title has to exist for bind to succeed, though no field keeps it.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new ItemHolderRadarBinding((LinearLayout) rootView, radarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
