/*
 * Binds a tree with a description text and three buttons; bind resolves the four children in the
 * order tv_desc, btn_change, btn_ok, btn_cancel and builds an instance only when none is missing.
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

/* View binding for R.layout.dialog_location_confirm: holds its root and the views looked up by id. */
public final class DialogLocationConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Parameter order mirrors the lookup order in bind; because the constructor is private,
   * instances exist only when all four views were found.
   */
  private DialogLocationConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull MaterialButton btnChange, @NonNull MaterialButton btnOk,
      @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.btnChange = btnChange;
    this.btnOk = btnOk;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Three of the four lookups target MaterialButton, so each result is cast to that type on
    // assignment; a view of another type under one of these ids throws ClassCastException rather
    // than reaching the missing-view path.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btn_change;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogLocationConfirmBinding((LinearLayout) rootView, tvDesc, btnChange, btnOk,
          btnCancel);
    }
    // With btn_change absent, id holds R.id.btn_change here, so the message names it, and btn_ok
    // and btn_cancel go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
