/*
 * Handles a tap on a day row of DailyForecastHolder: for the tapped position it collects the
 * holder's full daily list and the current location's time zone, then passes the holder's activity
 * and an OpenDailyDetailAction built from these to InterstitialAdManager.showAd.
 */
package app.weather.holders;

import com.evbebex.weather.databinding.ItemHolderDailyBinding;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;

import app.ads2.InterstitialAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import utils.ViewUtils;

public final class DailyItemClickAction extends Lambda<Unit> implements Function2<Integer, DailyForecastItemBean, Unit> {
    public final DailyForecastHolder this$0;
    public final ItemHolderDailyBinding $this_run;

    public DailyItemClickAction(DailyForecastHolder dailyForecastHolder, ItemHolderDailyBinding itemHolderDailyBinding) {
        super(2);
        this.this$0 = dailyForecastHolder;
        this.$this_run = itemHolderDailyBinding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Integer num, DailyForecastItemBean dailyForecastItemBean) {
        int intValue = num.intValue();
        DailyForecastsBean dailyForecastsBean = this.this$0.forecasts;
        TimeZoneBean timezone = null;
        List<DailyForecastItemBean> dailyForecasts = dailyForecastsBean != null ? dailyForecastsBean.getDailyForecasts() : null;
        LocationBean location = this.this$0.getViewModel().currentLocation();
        if (location != null) {
            timezone = location.getTimeZone();
        }
        // The detail screen needs both values, so a tap before forecasts arrive or without a
        // location time zone does nothing, and unlike updateForecasts there is no device-zone
        // fallback. The tapped item argument is not used; the position indexes the full list,
        // which matches the rows because the adapter shows a prefix of it.
        if (timezone != null && dailyForecasts != null) {
            InterstitialAdManager.showAd(ViewUtils.getActivity(this.this$0), new OpenDailyDetailAction(this.$this_run, timezone, intValue, dailyForecasts));
        }
        return Unit.INSTANCE;
    }
}
