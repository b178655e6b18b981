/*
 * Binds a tree whose required children are a NativeView container and two plain views, resolved in
 * that order by bind before the private constructor stores them.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.evbebex.ad.view.NativeView;

/* View binding for R.layout.dialog_exit_app: holds its root and the views looked up by id. */
public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NativeView lyAdContainer;

  /**
   * Declared as plain View, so any view type under btn_cancel satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnConfirm;

  private DialogExitAppBinding(@NonNull LinearLayout rootView, @NonNull NativeView lyAdContainer,
      @NonNull View btnCancel, @NonNull View btnConfirm) {
    this.rootView = rootView;
    this.lyAdContainer = lyAdContainer;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ly_ad_container;
      // The lookup result is cast to NativeView on assignment, so a view of another type under
      // this id throws ClassCastException rather than taking the missing-view path.
      NativeView lyAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyAdContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogExitAppBinding((LinearLayout) rootView, lyAdContainer, btnCancel,
          btnConfirm);
    }
    // Example: if btn_confirm is the only absent view, the first two lookups succeed, id ends as
    // R.id.btn_confirm, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
