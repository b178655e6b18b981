/*
 * Wraps the views of the sun and moon item so callers reach them as typed fields instead of
 * looking them up by id. bind is the only way in: it finds the four child views under the given
 * root and checks that each one is present. It then hands them, with the root cast to
 * LinearLayout, to the private constructor. The fields are final, so once bind returns every one
 * of them is set and stays set.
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
import com.evbebex.weather.views.SunMoonView;
import com.evbebex.weather.views.SunRiseSetView;

/* View binding for R.layout.item_holder_sun_and_moon: holds its root and the views looked up by id. */
public final class ItemHolderSunAndMoonBinding implements ViewBinding {
  /**
   * The same view bind was given, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SunRiseSetView sunRiseSetView;

  @NonNull
  public final SunMoonView sunMoonView;

  @NonNull
  public final ImageView ivMoon;

  @NonNull
  public final TextView tvMoonPhase;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemHolderSunAndMoonBinding(@NonNull LinearLayout rootView,
      @NonNull SunRiseSetView sunRiseSetView, @NonNull SunMoonView sunMoonView,
      @NonNull ImageView ivMoon, @NonNull TextView tvMoonPhase) {
    this.rootView = rootView;
    this.sunRiseSetView = sunRiseSetView;
    this.sunMoonView = sunMoonView;
    this.ivMoon = ivMoon;
    this.tvMoonPhase = tvMoonPhase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderSunAndMoonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.sun_rise_set_view;
      SunRiseSetView sunRiseSetView = ViewBindings.findChildViewById(rootView, id);
      if (sunRiseSetView == null) {
        break missingId;
      }

      id = R.id.sun_moon_view;
      SunMoonView sunMoonView = ViewBindings.findChildViewById(rootView, id);
      if (sunMoonView == null) {
        break missingId;
      }

      id = R.id.iv_moon;
      ImageView ivMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      id = R.id.tv_moon_phase;
      TextView tvMoonPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonPhase == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ItemHolderSunAndMoonBinding((LinearLayout) rootView, sunRiseSetView, sunMoonView,
          ivMoon, tvMoonPhase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
