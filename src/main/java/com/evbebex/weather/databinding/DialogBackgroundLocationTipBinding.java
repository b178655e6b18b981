/*
 * Binds a tree with a description text and two buttons; bind checks them in the order tv_desc,
 * btn_ok, btn_no and returns an instance only if all three are found.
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

/* View binding for R.layout.dialog_background_location_tip: holds its root and the views looked up by id. */
public final class DialogBackgroundLocationTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnNo;

  /**
   * Only bind calls this, passing views already known to be non-null.
   */
  private DialogBackgroundLocationTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull MaterialButton btnOk, @NonNull MaterialButton btnNo) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.btnOk = btnOk;
    this.btnNo = btnNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundLocationTipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // If tv_desc is found but btn_ok is missing, the break leaves id at R.id.btn_ok, so btn_no is
    // never searched and the message names btn_ok.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // The root is cast only at this point; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new DialogBackgroundLocationTipBinding((LinearLayout) rootView, tvDesc, btnOk, btnNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
