/*
 * Exposes six descendants of a RelativeLayout root, including an ImageView, a TextView and a
 * RadarProgressView from this project's views package. bind checks the six ids in order and throws
 * on the first with no matching view, naming it by resource name. Otherwise it casts the root and
 * creates a binding whose final fields stay fixed for its lifetime.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.evbebex.weather.views.RadarProgressView;

/* View binding for R.layout.fragment_rain_radar: holds its root and the views looked up by id. */
public final class FragmentRainRadarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View spinKitView;

  @NonNull
  public final View lyBottom;

  @NonNull
  public final View btnSetting;

  @NonNull
  public final ImageView btnPlayPause;

  /**
   * Typed as the project's own RadarProgressView, so callers can use its methods without casting.
   */
  @NonNull
  public final RadarProgressView radarProgress;

  @NonNull
  public final TextView tvTime;

  private FragmentRainRadarBinding(@NonNull RelativeLayout rootView, @NonNull View spinKitView,
      @NonNull View lyBottom, @NonNull View btnSetting, @NonNull ImageView btnPlayPause,
      @NonNull RadarProgressView radarProgress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.spinKitView = spinKitView;
    this.lyBottom = lyBottom;
    this.btnSetting = btnSetting;
    this.btnPlayPause = btnPlayPause;
    this.radarProgress = radarProgress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRainRadarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // The id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.spin_kit_view;
      View spinKitView = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      View lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      View btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.radar_progress;
      // The found view is cast to RadarProgressView at this assignment. A view of another class
      // under radar_progress throws ClassCastException instead of breaking out.
      RadarProgressView radarProgress = ViewBindings.findChildViewById(rootView, id);
      if (radarProgress == null) {
        break missingId;
      }

      // tv_time is checked last, so it is reported only when the five views before it were all
      // found.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of the root happens after every lookup. A missing child is therefore reported
      // ahead of a root type mismatch.
      return new FragmentRainRadarBinding((RelativeLayout) rootView, spinKitView, lyBottom,
          btnSetting, btnPlayPause, radarProgress, tvTime);
    }
    // Example: if spin_kit_view and ly_bottom exist but btn_setting does not, id holds
    // R.id.btn_setting. The exception text ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
