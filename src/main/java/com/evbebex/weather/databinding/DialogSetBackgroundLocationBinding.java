/*
 * Binds a tree with a description text and two buttons; bind finds them in the order
 * description_text, btn_allow, btn_cancel and hands them to the private constructor.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;

/* View binding for R.layout.dialog_set_background_location: holds its root and the views looked up by id. */
public final class DialogSetBackgroundLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Arguments come straight from bind's locals, each already checked for null, and are stored once
   * in final fields.
   */
  private DialogSetBackgroundLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull MaterialButton btnAllow,
      @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetBackgroundLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Example: a layout lacking both btn_allow and btn_cancel exits at the second lookup, so only
    // btn_allow appears in the error.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.btn_allow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; it throws ClassCastException for any other
      // root type.
      return new DialogSetBackgroundLocationBinding((LinearLayout) rootView, descriptionText,
          btnAllow, btnCancel);
    }
    // getResourceName gives the id's package:id/name string, which concat appends to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
