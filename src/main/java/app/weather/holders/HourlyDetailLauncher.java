/*
 * Callback that opens the hourly detail screen for a HourlyViewHolder. It casts its Boolean
 * argument and discards it, then passes the holder's activity, its timeZone, and the start index
 * and forecast list captured at construction to HourlyDetailActivity's companion start.
 */
package app.weather.holders;

import android.content.Context;

import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;

import kotlin.Unit;
import utils.ContextUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HourlyDetailLauncher extends Lambda implements Function1 {
  public final HourlyViewHolder owner;
  public final int startIndex;
  public final List<HourlyForecastBean> hourlyForecasts;

  public HourlyDetailLauncher(HourlyViewHolder hourlyViewHolder, int startIndex, List<HourlyForecastBean> hourlyForecasts) {
    super(1);
    this.owner = hourlyViewHolder;
    this.startIndex = startIndex;
    this.hourlyForecasts = hourlyForecasts;
  }

  @Override
  public final Object invoke(Object object) {
    ((Boolean) object).booleanValue();
    HourlyDetailActivity.Companion launcher = HourlyDetailActivity.Companion;
    Context context = ContextUtils.getActivity(this.owner);
    TimeZoneBean timeZone = this.owner.timeZone;
    // The owner's timeZone is read when the callback runs, not when it is created, so it must be
    // set by then; the index and list are fixed at construction.
    com.bumptech.glide.manager.b_2.k(timeZone);
    launcher.start(context, timeZone, this.startIndex, this.hourlyForecasts);
    return Unit.INSTANCE;
  }
}
