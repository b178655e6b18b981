/*
 * Binds a details card layout with four TextViews. bind looks them up in order (tv_humidity,
 * tv_uv_index, tv_visibility, tv_dew_point), casts the root to LinearLayout and returns the
 * binding. The first missing id raises a NullPointerException naming it. Only bind is provided, so
 * callers must inflate the layout themselves.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.item_holder_detail: holds its root and the views looked up by id. */
public final class ItemHolderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvUvIndex;

  @NonNull
  public final TextView tvVisibility;

  @NonNull
  public final TextView tvDewPoint;

  private ItemHolderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHumidity,
      @NonNull TextView tvUvIndex, @NonNull TextView tvVisibility, @NonNull TextView tvDewPoint) {
    this.rootView = rootView;
    this.tvHumidity = tvHumidity;
    this.tvUvIndex = tvUvIndex;
    this.tvVisibility = tvVisibility;
    this.tvDewPoint = tvDewPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // This card and the current-conditions card both use R.id.tv_humidity. The search only
      // covers views under the given root, so each binding gets the view inside its own layout.
      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_uv_index;
      TextView tvUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvUvIndex == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      TextView tvVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      id = R.id.tv_dew_point;
      TextView tvDewPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDewPoint == null) {
        break missingId;
      }

      // Four TextView parameters come in a row, so the order here must track the constructor
      // exactly; the compiler cannot catch a swap.
      return new ItemHolderDetailBinding((LinearLayout) rootView, tvHumidity, tvUvIndex,
          tvVisibility, tvDewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
