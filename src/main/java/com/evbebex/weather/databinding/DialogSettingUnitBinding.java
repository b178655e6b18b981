/*
 * Binds a tree made of seven FrameLayout containers, each followed in lookup order by a TextView,
 * plus a final TextView under btn_ok. bind checks all fifteen children one by one and constructs
 * the instance only when every one is present. The first absent id is reported in the exception,
 * and nothing after it is searched.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.dialog_setting_unit: holds its root and the views looked up by id. */
public final class DialogSettingUnitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields alternate FrameLayout and TextView through the first fourteen, in the same order as
   * bind's lookups and the constructor's parameters.
   */
  @NonNull
  public final FrameLayout lyTempUnit;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final FrameLayout lyWindUnit;

  @NonNull
  public final TextView tvWindUnit;

  @NonNull
  public final FrameLayout lyPressureUnit;

  @NonNull
  public final TextView tvPressureUnit;

  @NonNull
  public final FrameLayout lyPrecipUnit;

  @NonNull
  public final TextView tvPrecipUnit;

  @NonNull
  public final FrameLayout lyVisibilityUnit;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final FrameLayout lyTimeUnit;

  @NonNull
  public final TextView tvHourSystem;

  @NonNull
  public final FrameLayout lyDateUnit;

  @NonNull
  public final TextView tvDateFormat;

  /**
   * Typed as TextView rather than a button class, so any TextView subclass under btn_ok satisfies
   * the lookup, while a plain View there would fail the cast.
   */
  @NonNull
  public final TextView btnOk;

  /**
   * Sixteen parameters: the root, then the fifteen found views. Argument order must match field
   * order exactly, because adjacent parameters share types and a swap would still compile.
   */
  private DialogSettingUnitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout lyTempUnit,
      @NonNull TextView tvTempUnit, @NonNull FrameLayout lyWindUnit, @NonNull TextView tvWindUnit,
      @NonNull FrameLayout lyPressureUnit, @NonNull TextView tvPressureUnit,
      @NonNull FrameLayout lyPrecipUnit, @NonNull TextView tvPrecipUnit,
      @NonNull FrameLayout lyVisibilityUnit, @NonNull TextView tvDistanceUnit,
      @NonNull FrameLayout lyTimeUnit, @NonNull TextView tvHourSystem,
      @NonNull FrameLayout lyDateUnit, @NonNull TextView tvDateFormat, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.lyTempUnit = lyTempUnit;
    this.tvTempUnit = tvTempUnit;
    this.lyWindUnit = lyWindUnit;
    this.tvWindUnit = tvWindUnit;
    this.lyPressureUnit = lyPressureUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.lyPrecipUnit = lyPrecipUnit;
    this.tvPrecipUnit = tvPrecipUnit;
    this.lyVisibilityUnit = lyVisibilityUnit;
    this.tvDistanceUnit = tvDistanceUnit;
    this.lyTimeUnit = lyTimeUnit;
    this.tvHourSystem = tvHourSystem;
    this.lyDateUnit = lyDateUnit;
    this.tvDateFormat = tvDateFormat;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingUnitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Lookups run in field order, so a missing btn_ok is discovered only after fourteen earlier
    // searches succeed, while a missing ly_temp_unit stops at the first.
    missingId: {
      id = R.id.ly_temp_unit;
      FrameLayout lyTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.ly_wind_unit;
      FrameLayout lyWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyWindUnit == null) {
        break missingId;
      }

      id = R.id.tv_wind_unit;
      TextView tvWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnit == null) {
        break missingId;
      }

      id = R.id.ly_pressure_unit;
      FrameLayout lyPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit;
      TextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnit == null) {
        break missingId;
      }

      id = R.id.ly_precip_unit;
      FrameLayout lyPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPrecipUnit == null) {
        break missingId;
      }

      id = R.id.tv_precip_unit;
      TextView tvPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipUnit == null) {
        break missingId;
      }

      id = R.id.ly_visibility_unit;
      FrameLayout lyVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.ly_time_unit;
      FrameLayout lyTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_hour_system;
      TextView tvHourSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvHourSystem == null) {
        break missingId;
      }

      id = R.id.ly_date_unit;
      FrameLayout lyDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyDateUnit == null) {
        break missingId;
      }

      id = R.id.tv_date_format;
      TextView tvDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFormat == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fifteen checks; a root of another
      // type throws ClassCastException.
      return new DialogSettingUnitBinding((LinearLayout) rootView, lyTempUnit, tvTempUnit,
          lyWindUnit, tvWindUnit, lyPressureUnit, tvPressureUnit, lyPrecipUnit, tvPrecipUnit,
          lyVisibilityUnit, tvDistanceUnit, lyTimeUnit, tvHourSystem, lyDateUnit, tvDateFormat,
          btnOk);
    }
    // Example: if tv_wind_unit is absent, ly_temp_unit, tv_temp_unit and ly_wind_unit are found,
    // id stays R.id.tv_wind_unit, the message ends in :id/tv_wind_unit, and the remaining eleven
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a null result, so a caller that binds this layout either
    // gets every field non-null or stops here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
