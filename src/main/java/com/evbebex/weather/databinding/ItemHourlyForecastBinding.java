/*
 * Exposes every view of one hourly forecast row from item_hourly_forecast as a typed field: a
 * guide view, a divider, a TimelineView, icons and many text views. The inflate methods build the
 * row and hand its root to bind, which walks nineteen ids in alphabetical order. bind either
 * builds the binding or throws a NullPointerException naming the first one missing. Fields are
 * final and assigned once, so an instance belongs to exactly one view tree.
 */
package com.evbebex.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.ContextUtils;

import com.channel.weather.forecast.R;
import com.github.vipulasri.timelineview.TimelineView;

import androidx.viewbinding.ViewBinding;

/**
 * bind casts the incoming root to ConstraintLayout, so the layout must use one at its top.
 */
public final class ItemHourlyForecastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so no cast is applied at lookup; any view type with id guide_line
   * satisfies bind.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView realTempText;

  @NonNull
  public final ImageView jiangyuIcon;

  @NonNull
  public final TextView jiangyuText;

  @NonNull
  public final TextView strJiangyuText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final ImageView precipIcon;

  @NonNull
  public final TextView precipText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView weatherDescText;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView dewPointText;

  @NonNull
  public final TextView windText;

  /**
   * line is likewise untyped; only its presence is checked.
   */
  @NonNull
  public final View line;

  /**
   * A view with id time_line that is not a TimelineView fails the cast in bind.
   */
  @NonNull
  public final TimelineView timeLine;

  /**
   * Parameters run the guide view and three icons first, then line and timeLine, then the text
   * views ordered by id, which differs from the field order. Ten of them are TextViews, so a
   * swapped pair compiles and shows data in the wrong view.
   */
  public ItemHourlyForecastBinding(@NonNull ConstraintLayout rootView, @NonNull View guideLine,
      @NonNull ImageView icon, @NonNull ImageView jiangyuIcon, @NonNull ImageView precipIcon,
      @NonNull View line, @NonNull TimelineView timeLine, @NonNull TextView dewPointText,
      @NonNull TextView hourText, @NonNull TextView humidityText, @NonNull TextView jiangyuText,
      @NonNull TextView precipText, @NonNull TextView realTempText,
      @NonNull TextView strJiangyuText, @NonNull TextView tempText,
      @NonNull TextView weatherDescText, @NonNull TextView windText) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.icon = icon;
    this.realTempText = realTempText;
    this.jiangyuIcon = jiangyuIcon;
    this.jiangyuText = jiangyuText;
    this.strJiangyuText = strJiangyuText;
    this.tempText = tempText;
    this.precipIcon = precipIcon;
    this.precipText = precipText;
    this.hourText = hourText;
    this.weatherDescText = weatherDescText;
    this.humidityText = humidityText;
    this.dewPointText = dewPointText;
    this.windText = windText;
    this.line = line;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned; the parent only supplies layout
    // params, and must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_hourly_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyForecastBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Lookups follow alphabetical id order; if img_wind and tv_hour are both absent, img_wind is
    // reported because it is reached first.
    missingId: {
      id = R.id.guide_line;
      View guideLine = ContextUtils.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // img_dew_point, img_humidity and img_wind are required for bind to succeed, but the binding
      // exposes no field for them.
      id = R.id.img_dew_point;
      ImageView dewPointImg = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (dewPointImg == null) {
        break missingId;
      }

      id = R.id.img_humidity;
      ImageView humidityImg = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (humidityImg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView icon = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_jiangyu;
      ImageView jiangyuIcon = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (jiangyuIcon == null) {
        break missingId;
      }

      id = R.id.img_precip;
      ImageView precipIcon = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (precipIcon == null) {
        break missingId;
      }

      id = R.id.img_wind;
      ImageView windImg = (ImageView) ContextUtils.findChildViewById(rootView, id);
      if (windImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ContextUtils.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.time_line;
      TimelineView timeLine = (TimelineView) ContextUtils.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.tv_dew_point;
      TextView dewPointText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (dewPointText == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView hourText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView humidityText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.tv_jiangyu;
      TextView jiangyuText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (jiangyuText == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView precipText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (precipText == null) {
        break missingId;
      }

      id = R.id.tv_realtemp;
      TextView realTempText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (realTempText == null) {
        break missingId;
      }

      id = R.id.tv_str_jiangyu;
      TextView strJiangyuText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (strJiangyuText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView weatherDescText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (weatherDescText == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView windText = (TextView) ContextUtils.findChildViewById(rootView, id);
      if (windText == null) {
        break missingId;
      }

      // Nineteen views were found but sixteen are passed on, in constructor order rather than
      // lookup order.
      return new ItemHourlyForecastBinding((ConstraintLayout) rootView, guideLine, icon,
          jiangyuIcon, precipIcon, line, timeLine, dewPointText, hourText, humidityText, jiangyuText,
          precipText, realTempText, strJiangyuText, tempText, weatherDescText, windText);
    }
    // id still holds the id whose lookup returned null, since every break happens right after it
    // is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
