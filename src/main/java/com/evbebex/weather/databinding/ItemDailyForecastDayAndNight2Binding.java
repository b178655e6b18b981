/*
 * Wraps the views of one daily forecast row so callers reach them as typed fields instead of
 * repeated id lookups. Both inflate methods build the row from item_daily_forecast_day_and_night2
 * and pass its root to bind. bind finds each child by id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Fields are final
 * and set once in the constructor, so an instance stays tied to the single view tree it was made
 * from.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.ContextUtils;

import com.channel.weather.forecast.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDailyForecastDayAndNight2Binding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be one or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView dayTemp;

  @NonNull
  public final ImageView nightIcon;

  @NonNull
  public final TextView nightTemp;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView sunrise;

  @NonNull
  public final TextView sunset;

  @NonNull
  public final TextView dayDesc;

  @NonNull
  public final TextView nightDesc;

  /**
   * Arguments are positional and ordered differently from the fields: dayDesc is the fifth
   * parameter but the tenth field. Most are TextViews, so a swapped pair still compiles and simply
   * shows data in the wrong place.
   */
  public ItemDailyForecastDayAndNight2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayIcon, @NonNull ImageView nightIcon, @NonNull TextView date,
      @NonNull TextView dayDesc, @NonNull TextView dayTemp, @NonNull TextView nightDesc,
      @NonNull TextView nightTemp, @NonNull TextView sunrise, @NonNull TextView sunset,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.dayIcon = dayIcon;
    this.dayTemp = dayTemp;
    this.nightIcon = nightIcon;
    this.nightTemp = nightTemp;
    this.date = date;
    this.week = week;
    this.sunrise = sunrise;
    this.sunset = sunset;
    this.dayDesc = dayDesc;
    this.nightDesc = nightDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyForecastDayAndNight2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyForecastDayAndNight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the row's own root, which bind needs, rather
    // than the parent; the parent still supplies layout params. Because attaching is done by hand
    // below, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_daily_forecast_day_and_night2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyForecastDayAndNight2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still holding the failing
    // id; if tv_sunrise and tv_week are both absent, tv_sunrise is reported because it is checked
    // first.
    missingId: {
      id = R.id.img_day_icon;
      ImageView dayIcon = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.img_night_icon;
      ImageView nightIcon = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (nightIcon == null) {
        break missingId;
      }

      // ly_date, tv_day and tv_night must exist for bind to succeed even though no field keeps
      // them.
      id = R.id.ly_date;
      LinearLayout lyDate = (LinearLayout) ContextUtils.findChildViewById(rootView, id);
      if (lyDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView dayDesc = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (dayDesc == null) {
        break missingId;
      }

      id = R.id.tv_day_temp;
      TextView dayTemp = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (dayTemp == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_night_desc;
      TextView nightDesc = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (nightDesc == null) {
        break missingId;
      }

      id = R.id.tv_night_temp;
      TextView nightTemp = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (nightTemp == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView sunrise = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (sunrise == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      TextView sunset = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (sunset == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView week = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      return new ItemDailyForecastDayAndNight2Binding((RelativeLayout) rootView, dayIcon,
          nightIcon, date, dayDesc, dayTemp, nightDesc, nightTemp, sunrise, sunset, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
