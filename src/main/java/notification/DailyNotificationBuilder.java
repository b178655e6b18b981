/*
 * Builds a notification that cannot be cleared, using a small and a big RemoteViews layout. Both
 * layouts show the rounded current temperature, today's max/min from the first daily item, the
 * location, the description and the weather icon, in the unit given by getTempUnit. Below that,
 * the big layout lists the following days, at most six. Each row holds the max/min temperature,
 * the weekday name, the day icon and the precipitation chance. The builder, unit and package name
 * come from BaseNotification, and build() runs only after all views are filled.
 */
package notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.channel.weather.forecast.R;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import collections.ListUtils;
import androidx.core.app.NotificationCompat;
import numbers.MathUtils;
import app.util.DateFormatter;
import app.util.WeatherIconMapper;
import icons.TemperatureIcons;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DailyNotificationBuilder extends BaseNotification {

    @Override
    public final Notification build(CurrentConditionBean currentCondition, List<HourlyForecastBean> hourlyForecasts, DailyForecastsBean
            dailyForecasts, LocationBean location) {
        DailyForecastItemBean today = ListUtils.first(dailyForecasts.getDailyForecasts());
        RemoteViews smallViews = new RemoteViews(this.getPackageName(), R.layout.notification_black_weather);
        RemoteViews bigViews = new RemoteViews(this.getPackageName(), R.layout.notification_black_weather_big);

        // Both layouts are set on the shared builder before being filled; build() comes after
        // every view action.
        this.getBuilder().setCustomContentView(smallViews);

        this.getBuilder().setCustomBigContentView(bigViews);

        int temp;
        int tempMax;
        int tempMin;
        // Unit 0 selects Celsius, anything else Fahrenheit. For example, tempC 21.6 rounds to 22
        // and shows as "22°".
        if (this.getTempUnit() == 0) {
            temp = MathUtils.roundToInt(currentCondition.getTempC());
            tempMax = today.getTempMaxC();
            tempMin = today.getTempMinC();
        } else {
            temp = MathUtils.roundToInt(currentCondition.getTempF());
            tempMax = today.getTempMaxF();
            tempMin = today.getTempMinF();
        }

        String text = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(temp)}, 1));
        smallViews.setTextViewText(R.id.tv_temp, text);
        // Max comes first, so max 25 and min 14 give "25°/14°".
        text = String.format(Locale.getDefault(), "%d°/%d°", Arrays.copyOf(new Object[]{Integer.valueOf(tempMax), Integer.valueOf(tempMin)}, 2));
        smallViews.setTextViewText(R.id.tv_max_min_temp, text);
        text = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(temp)}, 1));
        bigViews.setTextViewText(R.id.tv_temp, text);
        text = String.format(Locale.getDefault(), "%d°/%d°", Arrays.copyOf(new Object[]{Integer.valueOf(tempMax), Integer.valueOf(tempMin)}, 2));
        bigViews.setTextViewText(R.id.tv_max_min_temp, text);

        NotificationCompat.Builder builder = this.getBuilder();

        String title = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(temp)}, 1));

        builder.setContentTitle(title);

        builder = this.getBuilder();

        // The status bar icon is chosen from the rounded current temperature.
        builder.setSmallIcon(TemperatureIcons.getIcon(temp));

        smallViews.setTextViewText(R.id.tv_location, location.getLocationName());
        smallViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());
        bigViews.setTextViewText(R.id.tv_location, location.getLocationName());
        bigViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());

        WeatherIconMapper iconMapper = WeatherIconMapper.instance;

        smallViews.setImageViewResource(R.id.img_weather_icon, iconMapper.resolveIcon(currentCondition.getIconId(), currentCondition.isDayTime()));

        bigViews.setImageViewResource(R.id.img_weather_icon, iconMapper.resolveIcon(currentCondition.getIconId(), currentCondition.isDayTime()));

        // At most seven days, today included.
        int count = 7;

        // Caps the count at the list size: 5 entries give rows for days 1 to 4, and 10 entries
        // give rows for days 1 to 6.
        int size = dailyForecasts.getDailyForecasts().size();

        if (count > size) {
            count = size;
        }

        // Clears the container's children before the day rows are added.
        bigViews.removeAllViews(R.id.notification_linear);

        // Starts at 1 because entry 0 is today, already shown in the header; one entry yields no
        // rows.
        for (int day = 1; day < count; ++day) {

            DailyForecastItemBean forecast = dailyForecasts.getDailyForecasts().get(day);
            RemoteViews dayViews = new RemoteViews(this.getPackageName(), R.layout.notification_black_item);

            if (this.getTempUnit() == 0) {

                Locale locale = Locale.getDefault();
                // The day's max and min in the selected unit are passed with the "%d°/%d°"
                // pattern, the locale and the view id to a_2.v.
                androidx.activity.result.a_2.v(new Object[]{forecast.getTempMaxC(), forecast.getTempMinC()}, 2, locale, "%d°/%d°", "format(locale, format, *args)", dayViews, R.id.tv_week_temp);

            } else {

                Locale locale = Locale.getDefault();
                androidx.activity.result.a_2.v(new Object[]{forecast.getTempMaxF(), forecast.getTempMinF()}, 2, locale, "%d°/%d°", "format(locale, format, *args)", dayViews, R.id.tv_week_temp);
            }

            DateFormatter formatter = DateFormatter.INSTANCE;
            long epochMillis = forecast.getEpochDateMillis();
            TimeZoneBean timeZoneBean = location.getTimeZone();
            // A missing time zone passes null to getDayName.
            dayViews.setTextViewText(R.id.tv_week_day, formatter.getDayName(epochMillis, timeZoneBean != null ? timeZoneBean.getTimeZone() : null));

            bigViews.addView(R.id.notification_linear, dayViews);

            // The day icon is always resolved with true as the second argument.
            dayViews.setImageViewResource(R.id.img_weekly_icon, WeatherIconMapper.INSTANCE.resolveIconLegacy(forecast.getDayIcon(), true));

            // For example, a probability of 60 gives "60%".
            StringBuilder precipitation = new StringBuilder();
            precipitation.append(forecast.getPrecipitationProbability());
            precipitation.append('%');

            dayViews.setTextViewText(R.id.tv_precip, precipitation.toString());
        }

        Notification notification = this.getBuilder().build();

        // Flag 32 is Notification.FLAG_NO_CLEAR, so a clear-all action leaves the notification in
        // place.
        notification.flags |= 32;

        return notification;
    }

    public DailyNotificationBuilder(Context context, int id) {
        super(context, id);
    }
}
