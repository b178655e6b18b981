/*
 * Builds the binding for a level row layout that contains a color image and four text views.
 * inflate loads R.layout.item_aqi_level, optionally adds it to a parent, and hands the new root to
 * bind. bind checks each of the five ids in order, casts the root to LinearLayout and constructs
 * the binding. A missing id ends in a NullPointerException naming the resource, so every field of
 * a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.item_aqi_level: holds its root and the views looked up by id. */
public final class ItemAqiLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTip;

  private ItemAqiLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgColor,
      @NonNull TextView textLevel, @NonNull TextView textTitle, @NonNull TextView textDesc,
      @NonNull TextView textTip) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.textLevel = textLevel;
    this.textTitle = textTitle;
    this.textDesc = textDesc;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAqiLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned View as the row itself, with
    // layout params taken from parent when parent is non-null.
    View root = inflater.inflate(R.layout.item_aqi_level, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it unconditionally in that branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAqiLevelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // img_color is tried first and text_tip last, so the message names the earliest missing id
      // in that order.
      id = R.id.img_color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // The root cast comes after all five checks, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemAqiLevelBinding((LinearLayout) rootView, imgColor, textLevel, textTitle,
          textDesc, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
