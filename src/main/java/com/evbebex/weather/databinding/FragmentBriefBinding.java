/*
 * Wraps the brief weather screen's root, which is a FrameLayout here, with twenty-six required
 * children found by id. bind checks them in declaration order, from view_background to
 * ly_checkout, and hands them to the private constructor only when every one exists. Callers then
 * fill the text, image and list views through the public final fields. The RecyclerView is exposed
 * bare, and the tv_tomorrow_* ids form a second set of text views alongside the tv_* ones.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.fragment_brief: holds its root and the views looked up by id. */
public final class FragmentBriefBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, so code that expects a LinearLayout root from the other
   * bindings must not assume it here.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Held as plain View; code that sets a background or alpha on it needs nothing more, but
   * anything subtype-specific requires a cast.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final TextView tvRealFeel;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvPrecip;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvUv;

  @NonNull
  public final TextView tvVisibility;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindDir;

  /**
   * Only the reference is kept; bind sets no adapter or layout manager, so the caller must attach
   * both before the list can show rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout lyTomorrow;

  @NonNull
  public final ImageView imgTomorrow;

  @NonNull
  public final TextView tvTomorrowDesc;

  @NonNull
  public final TextView tvTomorrowTempMax;

  @NonNull
  public final TextView tvTomorrowTempMin;

  @NonNull
  public final TextView tvTomorrowPrecip;

  @NonNull
  public final TextView tvTomorrowUv;

  @NonNull
  public final TextView tvTomorrowWind;

  @NonNull
  public final TextView tvTomorrowWindDir;

  @NonNull
  public final LinearLayout lyCheckout;

  /**
   * Nineteen TextView parameters sit in long runs, so a swap in bind compiles yet shows, say, the
   * minimum temperature in the maximum field; keep the argument order in step with this list.
   */
  private FragmentBriefBinding(@NonNull FrameLayout rootView, @NonNull View viewBackground,
      @NonNull ImageView imgSetting, @NonNull TextView tvLocation, @NonNull ImageView imgWeather,
      @NonNull TextView tvTemp, @NonNull TextView tvWeatherDesc, @NonNull TextView tvRealFeel,
      @NonNull TextView tvTempMax, @NonNull TextView tvTempMin, @NonNull TextView tvPrecip,
      @NonNull TextView tvHumidity, @NonNull TextView tvUv, @NonNull TextView tvVisibility, @NonNull TextView tvWind,
      @NonNull TextView tvWindDir, @NonNull RecyclerView recyclerView, @NonNull LinearLayout lyTomorrow,
      @NonNull ImageView imgTomorrow, @NonNull TextView tvTomorrowDesc,
      @NonNull TextView tvTomorrowTempMax, @NonNull TextView tvTomorrowTempMin,
      @NonNull TextView tvTomorrowPrecip, @NonNull TextView tvTomorrowUv,
      @NonNull TextView tvTomorrowWind, @NonNull TextView tvTomorrowWindDir,
      @NonNull LinearLayout lyCheckout) {
    this.rootView = rootView;
    this.viewBackground = viewBackground;
    this.imgSetting = imgSetting;
    this.tvLocation = tvLocation;
    this.imgWeather = imgWeather;
    this.tvTemp = tvTemp;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvRealFeel = tvRealFeel;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvPrecip = tvPrecip;
    this.tvHumidity = tvHumidity;
    this.tvUv = tvUv;
    this.tvVisibility = tvVisibility;
    this.tvWind = tvWind;
    this.tvWindDir = tvWindDir;
    this.recyclerView = recyclerView;
    this.lyTomorrow = lyTomorrow;
    this.imgTomorrow = imgTomorrow;
    this.tvTomorrowDesc = tvTomorrowDesc;
    this.tvTomorrowTempMax = tvTomorrowTempMax;
    this.tvTomorrowTempMin = tvTomorrowTempMin;
    this.tvTomorrowPrecip = tvTomorrowPrecip;
    this.tvTomorrowUv = tvTomorrowUv;
    this.tvTomorrowWind = tvTomorrowWind;
    this.tvTomorrowWindDir = tvTomorrowWindDir;
    this.lyCheckout = lyCheckout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBriefBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // First in the sequence, so a root with none of these ids reports view_background.
      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      // tv_location is also used by the alert layout; ids are app-wide constants, and each lookup
      // is limited to views under this rootView, so the shared name causes no clash.
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tv_real_feel;
      TextView tvRealFeel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFeel == null) {
        break missingId;
      }

      // tv_temp_max and tv_temp_min are looked up by the daily detail binding too, each against
      // its own root, so the two screens never share view instances.
      id = R.id.tv_temp_max;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tv_temp_min;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_uv;
      TextView tvUv = ViewBindings.findChildViewById(rootView, id);
      if (tvUv == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      TextView tvVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_dir;
      TextView tvWindDir = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDir == null) {
        break missingId;
      }

      // The view under recycler_view must be a RecyclerView or a subclass, or the assignment
      // throws ClassCastException instead of taking the null branch.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ly_tomorrow and the eight lookups after it are all required. A layout variant without the
      // tomorrow section fails here rather than binding with nulls.
      id = R.id.ly_tomorrow;
      LinearLayout lyTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (lyTomorrow == null) {
        break missingId;
      }

      id = R.id.img_tomorrow;
      ImageView imgTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_desc;
      TextView tvTomorrowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowDesc == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temp_max;
      TextView tvTomorrowTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTempMax == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temp_min;
      TextView tvTomorrowTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTempMin == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_precip;
      TextView tvTomorrowPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowPrecip == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_uv;
      TextView tvTomorrowUv = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowUv == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_wind;
      TextView tvTomorrowWind = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowWind == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_wind_dir;
      TextView tvTomorrowWindDir = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowWindDir == null) {
        break missingId;
      }

      // Last check; only when this passes have all twenty-six lookups succeeded.
      id = R.id.ly_checkout;
      LinearLayout lyCheckout = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckout == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; passing the root of a layout with a different outer
      // type throws ClassCastException.
      return new FragmentBriefBinding((FrameLayout) rootView, viewBackground, imgSetting,
          tvLocation, imgWeather, tvTemp, tvWeatherDesc, tvRealFeel, tvTempMax, tvTempMin, tvPrecip,
          tvHumidity, tvUv, tvVisibility, tvWind, tvWindDir, recyclerView, lyTomorrow, imgTomorrow,
          tvTomorrowDesc, tvTomorrowTempMax, tvTomorrowTempMin, tvTomorrowPrecip, tvTomorrowUv,
          tvTomorrowWind, tvTomorrowWindDir, lyCheckout);
    }
    // For example, if tv_uv and tv_tomorrow_uv are both absent, only tv_uv is named, because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
