/*
 * Exposes 25 views from a LinearLayout-rooted tree through final fields: a MaterialToolbar, twelve
 * plain views, nine TextViews and three SwitchCompat widgets. Most come in pairs, a ly_ view
 * followed by its tv_ or switch_ view. The static bind method checks all 25 ids in a fixed
 * sequence and throws on the first one that has no matching view, naming it by resource name. Only
 * when every lookup succeeds does it cast the root and call the private constructor, whose
 * parameter order mirrors that sequence. This is why callers can treat every field as set and
 * non-null.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.google.android.material.appbar.MaterialToolbar;

/* View binding for R.layout.fragment_setting: holds its root and the views looked up by id. */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Unlike the ly_ views, this one is not paired with a TextView or switch.
   */
  @NonNull
  public final View layoutContent;

  @NonNull
  public final View lyLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View lyTempUnit;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final View lyWindUnit;

  @NonNull
  public final TextView tvWindUnit;

  @NonNull
  public final View lyPressureUnit;

  @NonNull
  public final TextView tvPressureUnit;

  @NonNull
  public final View lyPrecipUnit;

  @NonNull
  public final TextView tvPrecipUnit;

  @NonNull
  public final View lyVisibilityUnit;

  @NonNull
  public final TextView tvVisibilityUnit;

  @NonNull
  public final View lyTimeUnit;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final View lyDateUnit;

  @NonNull
  public final TextView tvDateUnit;

  /**
   * Each of the three switches has its own required ly_switch or ly_refresh view. A layout that
   * keeps the switch but drops that view, or the reverse, fails bind.
   */
  @NonNull
  public final View lySwitchNotification;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final View lySwitchWeatherDaily;

  @NonNull
  public final SwitchCompat switchWeatherDaily;

  @NonNull
  public final View lyRefreshHide;

  @NonNull
  public final SwitchCompat switchRefreshHide;

  /**
   * The only TextView without a matching ly_ view; it is also the last id bind checks.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind's null checks are the only path that fills these non-null fields. The
   * parameters take the root and the 25 looked-up views in the same order bind finds them.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull View layoutContent, @NonNull View lyLocation, @NonNull TextView tvLocation,
      @NonNull View lyTempUnit, @NonNull TextView tvTempUnit, @NonNull View lyWindUnit,
      @NonNull TextView tvWindUnit, @NonNull View lyPressureUnit, @NonNull TextView tvPressureUnit,
      @NonNull View lyPrecipUnit, @NonNull TextView tvPrecipUnit, @NonNull View lyVisibilityUnit,
      @NonNull TextView tvVisibilityUnit, @NonNull View lyTimeUnit, @NonNull TextView tvTimeUnit,
      @NonNull View lyDateUnit, @NonNull TextView tvDateUnit, @NonNull View lySwitchNotification,
      @NonNull SwitchCompat switchNotification, @NonNull View lySwitchWeatherDaily,
      @NonNull SwitchCompat switchWeatherDaily, @NonNull View lyRefreshHide,
      @NonNull SwitchCompat switchRefreshHide, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutContent = layoutContent;
    this.lyLocation = lyLocation;
    this.tvLocation = tvLocation;
    this.lyTempUnit = lyTempUnit;
    this.tvTempUnit = tvTempUnit;
    this.lyWindUnit = lyWindUnit;
    this.tvWindUnit = tvWindUnit;
    this.lyPressureUnit = lyPressureUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.lyPrecipUnit = lyPrecipUnit;
    this.tvPrecipUnit = tvPrecipUnit;
    this.lyVisibilityUnit = lyVisibilityUnit;
    this.tvVisibilityUnit = tvVisibilityUnit;
    this.lyTimeUnit = lyTimeUnit;
    this.tvTimeUnit = tvTimeUnit;
    this.lyDateUnit = lyDateUnit;
    this.tvDateUnit = tvDateUnit;
    this.lySwitchNotification = lySwitchNotification;
    this.switchNotification = switchNotification;
    this.lySwitchWeatherDaily = lySwitchWeatherDaily;
    this.switchWeatherDaily = switchWeatherDaily;
    this.lyRefreshHide = lyRefreshHide;
    this.switchRefreshHide = switchRefreshHide;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers get the LinearLayout directly without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // The id variable is overwritten before each of the 25 lookups. A break therefore leaves it
    // naming exactly the view that came back null.
    missingId: {
      id = R.id.toolbar;
      // The result is cast to MaterialToolbar at this assignment. A view of another class under
      // R.id.toolbar throws ClassCastException rather than breaking out.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // From here the ids come in pairs, a ly_ view then its tv_ view, each pair checked in that
      // order. So if a layout drops a whole pair, the ly_ id is the one reported.
      id = R.id.ly_location;
      View lyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.ly_temp_unit;
      View lyTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.ly_wind_unit;
      View lyWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyWindUnit == null) {
        break missingId;
      }

      id = R.id.tv_wind_unit;
      TextView tvWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnit == null) {
        break missingId;
      }

      id = R.id.ly_pressure_unit;
      View lyPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit;
      TextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnit == null) {
        break missingId;
      }

      id = R.id.ly_precip_unit;
      View lyPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPrecipUnit == null) {
        break missingId;
      }

      id = R.id.tv_precip_unit;
      TextView tvPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipUnit == null) {
        break missingId;
      }

      // The visibility, time and date pairs follow the same ly_ then tv_ order as the ones above.
      // Adding a new pair means adding both lookups here, a field pair, and matching constructor
      // parameters.
      id = R.id.ly_visibility_unit;
      View lyVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_visibility_unit;
      TextView tvVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.ly_time_unit;
      View lyTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.ly_date_unit;
      View lyDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyDateUnit == null) {
        break missingId;
      }

      id = R.id.tv_date_unit;
      TextView tvDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateUnit == null) {
        break missingId;
      }

      // From here each switch is preceded by its own ly_ view, following the same paired,
      // row-first order as the unit rows.
      id = R.id.ly_switch_notification;
      View lySwitchNotification = ViewBindings.findChildViewById(rootView, id);
      if (lySwitchNotification == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      // Assigning to SwitchCompat casts the found view. A plain Switch or any other class under
      // switch_notification throws ClassCastException instead of the missing-id message.
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.ly_switch_weather_daily;
      View lySwitchWeatherDaily = ViewBindings.findChildViewById(rootView, id);
      if (lySwitchWeatherDaily == null) {
        break missingId;
      }

      id = R.id.switch_weather_daily;
      SwitchCompat switchWeatherDaily = ViewBindings.findChildViewById(rootView, id);
      if (switchWeatherDaily == null) {
        break missingId;
      }

      id = R.id.ly_refresh_hide;
      View lyRefreshHide = ViewBindings.findChildViewById(rootView, id);
      if (lyRefreshHide == null) {
        break missingId;
      }

      id = R.id.switch_refresh_hide;
      SwitchCompat switchRefreshHide = ViewBindings.findChildViewById(rootView, id);
      if (switchRefreshHide == null) {
        break missingId;
      }

      // tv_version is the 25th and final check, so it is named only when all 24 earlier views were
      // found.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The arguments are positional and many share a type. Swapping two TextViews or two Views
      // would still compile while wiring fields to the wrong views, so this list must stay in the
      // constructor's parameter order. The root is cast only after all 25 checks pass.
      return new FragmentSettingBinding((LinearLayout) rootView, toolbar, layoutContent, lyLocation,
          tvLocation, lyTempUnit, tvTempUnit, lyWindUnit, tvWindUnit, lyPressureUnit,
          tvPressureUnit, lyPrecipUnit, tvPrecipUnit, lyVisibilityUnit, tvVisibilityUnit,
          lyTimeUnit, tvTimeUnit, lyDateUnit, tvDateUnit, lySwitchNotification, switchNotification,
          lySwitchWeatherDaily, switchWeatherDaily, lyRefreshHide, switchRefreshHide, tvVersion);
    }
    // Example: a layout missing only switch_refresh_hide passes 23 checks, sets id to
    // R.id.switch_refresh_hide on the 24th, and breaks. The message names that resource, and
    // tv_version is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
