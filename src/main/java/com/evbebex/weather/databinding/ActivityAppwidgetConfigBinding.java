/*
 * Gives typed access to an inflated layout tree: the static bind resolves seven child views by id
 * in a fixed order and passes them with the root to the private constructor. Construction either
 * completes with every field set or throws, so callers never hold a partly bound instance.
 */
package com.evbebex.weather.databinding;

import android.view.View;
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

/* View binding for R.layout.activity_appwidget_config: holds its root and the views looked up by id. */
public final class ActivityAppwidgetConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvOpacity;

  @NonNull
  public final SeekBar seekBarOpacity;

  @NonNull
  public final MaterialButton btnLocation;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Private, so bind is the only way to create one; each argument lands in a final field once.
   */
  private ActivityAppwidgetConfigBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout layoutContent,
      @NonNull ImageView ivPreview, @NonNull TextView tvOpacity, @NonNull SeekBar seekBarOpacity,
      @NonNull MaterialButton btnLocation, @NonNull MaterialButton btnDone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutContent = layoutContent;
    this.ivPreview = ivPreview;
    this.tvOpacity = tvOpacity;
    this.seekBarOpacity = seekBarOpacity;
    this.btnLocation = btnLocation;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppwidgetConfigBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // A break from any step skips the return and falls to the throw below, so the return is
    // reached only when all seven lookups succeed.
    missingId: {
      // id is set before each lookup so that after a break it still names the step that failed.
      // With the toolbar present but layout_content absent, the block exits at step two with id
      // equal to R.id.layout_content, and the remaining five views are never searched.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_opacity;
      TextView tvOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpacity == null) {
        break missingId;
      }

      id = R.id.seek_bar_opacity;
      SeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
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

      // This cast runs only after every lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new ActivityAppwidgetConfigBinding((LinearLayout) rootView, toolbar, layoutContent,
          ivPreview, tvOpacity, seekBarOpacity, btnLocation, btnDone);
    }
    // getResourceName turns the numeric id back into its package:id/name form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
