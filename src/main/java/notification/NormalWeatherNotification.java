/*
 * Builds the plain weather notification from current conditions and today's daily entry; the
 * hourly list is not read. One RemoteViews holds the temperature, today's high and low, location,
 * flat condition icon and description. It becomes the content view of the shared builder from
 * BaseNotification, and also the big content view on Android 12 and later.
 */
package notification;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.channel.weather.forecast.R;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import app.util.WeatherIconMapper;

import kotlin.math.MathKt;

import java.util.List;

public final class NormalWeatherNotification extends BaseNotification {
    public NormalWeatherNotification(Context context, int notificationId) {
        super(context, notificationId);
    }

    @Override
    public final Notification build(CurrentConditionBean current, List<HourlyForecastBean> hourly, DailyForecastsBean daily, LocationBean locationModel) {
        int temp;
        int maxTemp;
        // get(0) throws IndexOutOfBoundsException when the daily list is empty.
        DailyForecastItemBean todayWeather = daily.getDailyForecasts().get(0);
        int minTemp;
        // Each of the three values checks the unit on its own: 0 means Celsius, other values
        // Fahrenheit. The current temperature is rounded, e.g. 21.6 gives 22.
        if (getTempUnit() == 0) {
            temp = MathKt.roundToInt(current.getTempC());
        } else {
            temp = MathKt.roundToInt(current.getTempF());
        }
        if (getTempUnit() == 0) {
            maxTemp = todayWeather.getTempMaxC();
        } else {
            maxTemp = todayWeather.getTempMaxF();
        }
        if (getTempUnit() == 0) {
            minTemp = todayWeather.getTempMinC();
        } else {
            minTemp = todayWeather.getTempMinF();
        }
        // Reads the package name from the context directly rather than through the lazy
        // getPackageName.
        RemoteViews expandedContent = new RemoteViews(context.getPackageName(), R.layout.notification_weather_normal);
        // High and low go to separate views as "25°" and "/14°".
        expandedContent.setTextViewText(R.id.tv_temp_max, maxTemp + "\u00b0");
        expandedContent.setTextViewText(R.id.tv_temp_min, "/" + minTemp + "\u00b0");
        expandedContent.setTextViewText(R.id.tv_temp, temp + "\u00b0");
        expandedContent.setTextViewText(R.id.tv_weather_location, locationModel.getLocationName());
        expandedContent.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.INSTANCE.getFlatIcon(current.getIconId(), current.isDayTime()));
        expandedContent.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
        getBuilder().setSmallIcon(state.getSmallIcon(temp));
        getBuilder().setCustomContentView(expandedContent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getBuilder().setCustomBigContentView(expandedContent);
        }
        getBuilder().setContent(expandedContent);
        // FLAG_NO_CLEAR is added to the built notification, so clear-all leaves it in place.
        Notification build = getBuilder().build();
        // FLAG_NO_CLEAR
        build.flags |= 32;
        return build;
    }
}
