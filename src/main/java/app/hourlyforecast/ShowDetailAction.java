package app.hourlyforecast;

import android.content.Context;

import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;

import function.UnaryFunction;
import lambda.BaseLambda;
import unit.UnitValue;

public final class ShowDetailAction extends BaseLambda implements UnaryFunction {
    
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
        Context context = this.fragment.v();
        com.bumptech.glide.manager.b_2.k(context);
        LocationBean locationBean = this.fragment.location;
        com.bumptech.glide.manager.b_2.k(locationBean);
        TimeZoneBean timeZone = locationBean.getTimeZone();
        com.bumptech.glide.manager.b_2.k(timeZone);
        int i = this.index;
        List<HourlyForecastBean> list = this.fragment.hourlyForecasts;
        if (list != null) {
            companion.start(context, timeZone, i, list);
            return UnitValue.INSTANCE;
        }
        com.bumptech.glide.manager.b_2.w("hourlyItems");
        throw null;
    }
}
