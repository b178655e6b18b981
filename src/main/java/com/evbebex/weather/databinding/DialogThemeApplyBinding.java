/*
 * Turns an already inflated dialog view into a typed holder of its preview image and two buttons.
 * bind finds each child by id under the given root, and only when all three exist does it call the
 * private constructor. So every public field is non-null on any returned object, and a failed
 * lookup throws instead.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.dialog_theme_apply: holds its root and the views looked up by id. */
public final class DialogThemeApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Private, so bind is the only source of instances, and every argument here has already passed
   * its null check.
   */
  private DialogThemeApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView preview,
      @NonNull TextView applyButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.preview = preview;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeApplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.apply_button;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all three lookups have succeeded.
      return new DialogThemeApplyBinding((LinearLayout) rootView, preview, applyButton,
          cancelButton);
    }
    // id still holds the last id tried, so the message names the view that failed. With both
    // buttons absent it names apply_button, because that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
