/*
 * Binds a tree with a message text, a check box and two buttons; bind resolves tv_message,
 * check_box, btn_cancle and btn_ok in that order and builds an instance only if all four exist.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.button.MaterialButton;

/* View binding for R.layout.dialog_set_default_location: holds its root and the views looked up by id. */
public final class DialogSetDefaultLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  /**
   * A CheckBox, so callers can read or set its checked state directly through this field.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialButton btnCancle;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * Private; bind passes the root plus the four found views, matched by position to the fields.
   */
  private DialogSetDefaultLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage, @NonNull CheckBox checkBox, @NonNull MaterialButton btnCancle,
      @NonNull MaterialButton btnOk) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.checkBox = checkBox;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetDefaultLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A view under check_box that is not a CheckBox fails this assignment with
      // ClassCastException rather than taking the missing-view path.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.btn_cancle;
      MaterialButton btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new DialogSetDefaultLocationBinding((LinearLayout) rootView, tvMessage, checkBox,
          btnCancle, btnOk);
    }
    // With check_box absent, id is R.id.check_box here; tv_message was already found, and the two
    // buttons are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
