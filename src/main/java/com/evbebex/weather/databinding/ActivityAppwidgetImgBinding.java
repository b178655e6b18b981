/*
 * Gives typed access to an inflated layout tree holding a toolbar, a container, a preview image, a
 * view stub, an opacity label, a seek bar and two buttons. bind searches for the eight views in
 * field order and builds the instance only when all are present; otherwise it throws, naming the
 * first id it could not find.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/* View binding for R.layout.activity_appwidget_img: holds its root and the views looked up by id. */
public final class ActivityAppwidgetImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivPreview;

  /**
   * The field keeps pointing at the stub itself; once inflated, a ViewStub is removed from its
   * parent, and the view it produces is not one of this binding's fields.
   */
  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final TextView tvOpacity;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialButton btnLocation;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Private; fields are assigned once from bind's locals, in the same order they were looked up.
   */
  private ActivityAppwidgetImgBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivPreview, @NonNull ViewStub viewStub, @NonNull TextView tvOpacity,
      @NonNull SeekBar seekBar, @NonNull MaterialButton btnLocation,
      @NonNull MaterialButton btnDone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.ivPreview = ivPreview;
    this.viewStub = viewStub;
    this.tvOpacity = tvOpacity;
    this.seekBar = seekBar;
    this.btnLocation = btnLocation;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppwidgetImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // The block's last statement returns, so control can leave it only through a break; everything
    // after the block therefore handles the failed case alone.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Run bind before the stub is inflated: an inflated ViewStub removes itself from its parent,
      // so it can no longer be found under this id.
      id = R.id.view_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.tv_opacity;
      TextView tvOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpacity == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.btn_location;
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast waits until all eight lookups pass; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityAppwidgetImgBinding((LinearLayout) rootView, toolbar, contentLayout,
          ivPreview, viewStub, tvOpacity, seekBar, btnLocation, btnDone);
    }
    // Example: with seek_bar missing, id still equals R.id.seek_bar here, so the message ends in
    // :id/seek_bar, and btn_location and btn_done are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
