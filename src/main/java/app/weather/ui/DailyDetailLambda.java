/*
 * One-argument Kotlin function that opens the daily detail screen. It passes the captured
 * fragment's context, the time zone, the selected index and the forecast list. The Boolean
 * argument is unboxed but otherwise ignored.
 */
package app.weather.ui;

import android.content.Context;

import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DailyDetailLambda extends Lambda implements Function1 {
    public final DailyForecastFragment fragment;
    public final TimeZoneBean timeZone;
    public final int index;
    public final List<DailyForecastItemBean> items;

    public DailyDetailLambda(DailyForecastFragment fragment, TimeZoneBean tz,
                             int ndx, List<DailyForecastItemBean> items) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = fragment;
        this.timeZone = tz;
        this.index = ndx;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // requireContext throws if the fragment is no longer attached when the function runs.
        Context context = this.fragment.requireContext();
        DailyDetailActivity.Companion.start(context, this.timeZone, this.index, this.items);
        return Unit.INSTANCE;
    }
}
