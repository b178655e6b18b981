/*
 * Callback that CurrentWeatherHolder's minute-forecast click hands to the interstitial ad manager;
 * when invoked, it opens the minute-forecast screen. The forecast, sunrise and sunset times, time
 * zone name and hourly slice are captured when the row is tapped. The current condition is read
 * from the holder only at invoke time, so it is whatever the holder has cached then.
 */
package app.weather.holders;

import android.content.Context;

import com.evbebex.weather.ui.home.MinuteForecastActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MinuteForecastLauncher extends Lambda implements Function1 {
    public final CurrentWeatherHolder holder;
    public final MinuteForecastBean minuteForecast;
    public final long riseMillis;
    public final long setMillis;
    public final String timeZoneName;
    public final List<HourlyForecastBean> hourlyForecast;

    public MinuteForecastLauncher(CurrentWeatherHolder holder, MinuteForecastBean minuteForecast, long riseMillis, long setMillis, String timeZoneName, List<HourlyForecastBean> hourlyForecast) {
        super(1);
        this.holder = holder;
        this.minuteForecast = minuteForecast;
        this.riseMillis = riseMillis;
        this.setMillis = setMillis;
        this.timeZoneName = timeZoneName;
        this.hourlyForecast = hourlyForecast;
    }

    @Override
    public final Object invoke(Object result) {
        ((Boolean) result).booleanValue();
        MinuteForecastActivity.Companion companion = MinuteForecastActivity.Companion;
        Context context = this.holder.itemView.getContext();
        companion.start(context, this.minuteForecast, this.riseMillis, this.setMillis, this.timeZoneName, this.holder.currentCondition, this.hourlyForecast);
        return Unit.INSTANCE;
    }
}
