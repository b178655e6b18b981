/*
 * Binds the city menu row: a divider, a left icon, a title and a right icon under a LinearLayout
 * root. inflate builds the row from its layout and then calls bind, and bind can also be used
 * alone on a view inflated elsewhere. Either way the row's views are checked one by one, and a
 * missing one ends in a NullPointerException that names its id.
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

/* View binding for R.layout.item_menu_city: holds its root and the views looked up by id. */
public final class ItemMenuCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgLeftIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imgRightIcon;

  private ItemMenuCityBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgLeftIcon, @NonNull TextView textTitle,
      @NonNull ImageView imgRightIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgLeftIcon = imgLeftIcon;
    this.textTitle = textTitle;
    this.imgRightIcon = imgRightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make layout params for the root from it, but
    // attaching is left to the next step so that the row itself, not the parent, comes back and
    // goes to bind.
    View root = inflater.inflate(R.layout.item_menu_city, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_left_icon;
      ImageView imgLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.img_right_icon;
      ImageView imgRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRightIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root itself is cast, not looked up.
      return new ItemMenuCityBinding((LinearLayout) rootView, divider, imgLeftIcon, textTitle,
          imgRightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
