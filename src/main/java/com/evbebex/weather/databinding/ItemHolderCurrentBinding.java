/*
 * Binds the current-conditions card layout. bind looks up twelve required children: an alert row
 * with its text, a weather icon, several text views and a minute-forecast row with its label.
 * After the last lookup succeeds, the root is cast to LinearLayout and all views are stored in
 * public final fields, which callers read directly and getRoot returns the root of. The first
 * missing id, in the listed order, ends bind with a NullPointerException that names the resource.
 * There is no inflate method, so callers inflate the layout and pass in its root.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.item_holder_current: holds its root and the views looked up by id. */
public final class ItemHolderCurrentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so bind's assignment casts the found view, and a different class
   * under ly_alert throws ClassCastException.
   */
  @NonNull
  public final LinearLayout lyAlert;

  @NonNull
  public final TextView tvAlertDesc;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final TextView tvRealFeel;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvHumidity;

  /**
   * Unlike lyAlert, this container is a RelativeLayout. The layout must use that class under
   * ly_minute_forecast or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout lyMinuteForecast;

  @NonNull
  public final TextView tvMinuteForecast;

  private ItemHolderCurrentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyAlert,
      @NonNull TextView tvAlertDesc, @NonNull ImageView ivWeatherIcon, @NonNull TextView tvTemp,
      @NonNull TextView tvTempUnit, @NonNull TextView tvWeatherDesc, @NonNull TextView tvRealFeel,
      @NonNull TextView tvTempMax, @NonNull TextView tvTempMin, @NonNull TextView tvHumidity,
      @NonNull RelativeLayout lyMinuteForecast, @NonNull TextView tvMinuteForecast) {
    this.rootView = rootView;
    this.lyAlert = lyAlert;
    this.tvAlertDesc = tvAlertDesc;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvRealFeel = tvRealFeel;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvHumidity = tvHumidity;
    this.lyMinuteForecast = lyMinuteForecast;
    this.tvMinuteForecast = tvMinuteForecast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderCurrentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // id is reassigned before each of the twelve lookups so that, after a break, it holds the id
      // of the view that was not found.
      id = R.id.ly_alert;
      LinearLayout lyAlert = ViewBindings.findChildViewById(rootView, id);
      if (lyAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert_desc;
      TextView tvAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDesc == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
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

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.ly_minute_forecast;
      RelativeLayout lyMinuteForecast = ViewBindings.findChildViewById(rootView, id);
      if (lyMinuteForecast == null) {
        break missingId;
      }

      id = R.id.tv_minute_forecast;
      TextView tvMinuteForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteForecast == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several adjacent
      // parameters share the TextView type, so a swap would compile but wire the wrong views.
      return new ItemHolderCurrentBinding((LinearLayout) rootView, lyAlert, tvAlertDesc,
          ivWeatherIcon, tvTemp, tvTempUnit, tvWeatherDesc, tvRealFeel, tvTempMax, tvTempMin,
          tvHumidity, lyMinuteForecast, tvMinuteForecast);
    }
    // Runs only on a break, and the message carries the resource name, such as one ending in
    // id/tv_humidity, instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
