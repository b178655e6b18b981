/*
 * Binds the hourly forecast card layout: a mode label, option and more buttons, a unit text, a
 * content LinearLayout, an HourlyChartView, two LineChartView instances and a RecyclerView. bind
 * tries the nine ids in order, casts the root to LinearLayout once all are found, and returns a
 * binding whose public final fields callers read directly. The first missing id stops bind with a
 * NullPointerException naming the resource. Only bind is provided, so the layout must be inflated
 * elsewhere and its root passed in.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;
import com.evbebex.weather.views.HourlyChartView;
import com.evbebex.weather.views.LineChartView;

/* View binding for R.layout.item_holder_hourly: holds its root and the views looked up by id. */
public final class ItemHolderHourlyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView modeLabel;

  /**
   * Plain View type, so any widget class under btn_hourly_opt is accepted without a cast check,
   * unlike the typed fields.
   */
  @NonNull
  public final View btnHourlyOpt;

  @NonNull
  public final TextView tvHourlyUnit;

  @NonNull
  public final View btnMore;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final HourlyChartView viewHoursChart;

  /**
   * viewHoursWind and viewHoursRain share the LineChartView type, so bind's casts cannot tell them
   * apart; only their distinct ids keep them from being swapped.
   */
  @NonNull
  public final LineChartView viewHoursWind;

  @NonNull
  public final LineChartView viewHoursRain;

  @NonNull
  public final RecyclerView recyclerHours;

  private ItemHolderHourlyBinding(@NonNull LinearLayout rootView, @NonNull TextView modeLabel,
      @NonNull View btnHourlyOpt, @NonNull TextView tvHourlyUnit, @NonNull View btnMore,
      @NonNull LinearLayout layoutContent, @NonNull HourlyChartView viewHoursChart,
      @NonNull LineChartView viewHoursWind, @NonNull LineChartView viewHoursRain,
      @NonNull RecyclerView recyclerHours) {
    this.rootView = rootView;
    this.modeLabel = modeLabel;
    this.btnHourlyOpt = btnHourlyOpt;
    this.tvHourlyUnit = tvHourlyUnit;
    this.btnMore = btnMore;
    this.layoutContent = layoutContent;
    this.viewHoursChart = viewHoursChart;
    this.viewHoursWind = viewHoursWind;
    this.viewHoursRain = viewHoursRain;
    this.recyclerHours = recyclerHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderHourlyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.mode_label;
      TextView modeLabel = ViewBindings.findChildViewById(rootView, id);
      if (modeLabel == null) {
        break missingId;
      }

      id = R.id.btn_hourly_opt;
      View btnHourlyOpt = ViewBindings.findChildViewById(rootView, id);
      if (btnHourlyOpt == null) {
        break missingId;
      }

      id = R.id.tv_hourly_unit;
      TextView tvHourlyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyUnit == null) {
        break missingId;
      }

      id = R.id.btn_more;
      View btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The assignment casts to the app's HourlyChartView. If the layout uses another class under
      // view_hours_chart, bind throws ClassCastException instead of the missing-id error.
      id = R.id.view_hours_chart;
      HourlyChartView viewHoursChart = ViewBindings.findChildViewById(rootView, id);
      if (viewHoursChart == null) {
        break missingId;
      }

      id = R.id.view_hours_wind;
      LineChartView viewHoursWind = ViewBindings.findChildViewById(rootView, id);
      if (viewHoursWind == null) {
        break missingId;
      }

      id = R.id.view_hours_rain;
      LineChartView viewHoursRain = ViewBindings.findChildViewById(rootView, id);
      if (viewHoursRain == null) {
        break missingId;
      }

      id = R.id.recycler_hours;
      RecyclerView recyclerHours = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHours == null) {
        break missingId;
      }

      // The arguments follow constructor order. The two LineChartView parameters are adjacent, so
      // swapping wind and rain would compile and silently exchange them.
      return new ItemHolderHourlyBinding((LinearLayout) rootView, modeLabel, btnHourlyOpt,
          tvHourlyUnit, btnMore, layoutContent, viewHoursChart, viewHoursWind, viewHoursRain,
          recyclerHours);
    }
    // id still holds the id whose lookup returned null, for example R.id.recycler_hours if only
    // the list is missing, and here it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
