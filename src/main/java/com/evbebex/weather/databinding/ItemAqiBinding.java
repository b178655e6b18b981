/*
 * Inflates or binds a list-item layout with a name text and a value text. inflate creates the view
 * from R.layout.item_aqi and passes it to bind. bind finds both TextViews, casts the root to
 * LinearLayout and returns the binding; a missing view throws a NullPointerException naming it.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.item_aqi: holds its root and the views looked up by id. */
public final class ItemAqiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textValue;

  private ItemAqiBinding(@NonNull LinearLayout rootView, @NonNull TextView textName,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textName = textName;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent lets a non-null parent supply
    // layout params for the root. Adding the view to the parent is left to the step below.
    View root = inflater.inflate(R.layout.item_aqi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so the lookups and the cast apply to the
    // item's own view.
    return bind(root);
  }

  @NonNull
  public static ItemAqiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ItemAqiBinding((LinearLayout) rootView, textName, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
