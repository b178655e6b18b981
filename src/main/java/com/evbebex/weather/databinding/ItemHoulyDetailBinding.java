/*
 * Holds the title, unit and value text views of one row built from item_houly_detail. The inflate
 * methods produce the tree and pass it to bind, which looks up the three ids in order. bind then
 * builds the binding, or throws a NullPointerException with the first missing resource name.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHoulyDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView value;

  /**
   * The unit parameter is stored in tvUnit. All three views are TextViews, so callers must keep
   * the positional order title, unit, value; a swap compiles silently.
   */
  public ItemHoulyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.tvUnit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoulyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoulyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row's root comes back; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_houly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoulyDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView title = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unit = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemHoulyDetailBinding((LinearLayout) rootView, title, unit, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
