/*
 * Single-argument Kotlin function that opens HourlyDetailActivity for one hourly forecast. It
 * passes the fragment's context, its location's time zone, the stored index and the full forecast
 * list.
 */
package app.hourlyforecast;

import android.content.Context;

import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowDetailAction extends Lambda implements Function1 {
    
    public final HourlyForecastFragment fragment;
    public final int index;

    public ShowDetailAction(HourlyForecastFragment fragment, int index) {
        super(1);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke( Object obj) {
        ((Boolean) obj).booleanValue();
        HourlyDetailActivity.Companion companion = HourlyDetailActivity.Companion;
        Context context = this.fragment.getContext();
        // Context, location and time zone each pass through the helper before use; the index was
        // fixed when the action was built, yet it is applied to the list as it stands now.
        com.bumptech.glide.manager.b_2.k(context);
        LocationBean locationBean = this.fragment.location;
        com.bumptech.glide.manager.b_2.k(locationBean);
        TimeZoneBean timeZone = locationBean.getTimeZone();
        com.bumptech.glide.manager.b_2.k(timeZone);
        int i = this.index;
        List<HourlyForecastBean> list = this.fragment.hourlyForecasts;
        if (list != null) {
            companion.start(context, timeZone, i, list);
            return Unit.INSTANCE;
        }
        // A null list is handled the same way as in HourlyItemClickHandler: the helper gets the
        // field name, then throw null.
        com.bumptech.glide.manager.b_2.w("hourlyItems");
        throw null;
    }
}
