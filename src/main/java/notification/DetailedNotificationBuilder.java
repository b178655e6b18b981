/*
 * Builds a notification that cannot be cleared, using a small and a big RemoteViews layout. Both
 * layouts show the rounded current temperature, today's max/min from the first daily item, the
 * location, the description and the weather icon, all in the unit given by getTempUnit. The big
 * layout also gets one row for every third hourly entry among the first 18. The builder, unit and
 * package name come from BaseNotification. All views are filled before build() is called, and the
 * flags are set on the result.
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
import ranges.RangeUtils;
import app.util.DateFormatter;
import app.util.WeatherIconMapper;
import icons.TemperatureIcons;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DetailedNotificationBuilder extends BaseNotification {

    @Override
    public final Notification build(CurrentConditionBean currentCondition, List<HourlyForecastBean> hourlyForecasts, DailyForecastsBean
            dailyForecasts, LocationBean location) {
        DailyForecastItemBean today = ListUtils.first(dailyForecasts.getDailyForecasts());
        RemoteViews smallViews = new RemoteViews(this.getPackageName(), R.layout.notification_black_weather);
        RemoteViews bigViews = new RemoteViews(this.getPackageName(), R.layout.notification_black_weather_big);

        // Both layouts are set on the shared builder before being filled; build() runs only after
        // every view action is added.
        this.getBuilder().setCustomContentView(smallViews);

        this.getBuilder().setCustomBigContentView(bigViews);

        int temp;
        int tempMax;
        int tempMin;
        // Unit 0 selects Celsius, anything else Fahrenheit. For example, tempC 21.6 rounds to 22
        // and shows as "22°"; daily max and min are already integers.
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

        // The status bar icon is chosen from the rounded temperature in the selected unit.
        builder.setSmallIcon(TemperatureIcons.getIcon(temp));

        smallViews.setTextViewText(R.id.tv_location, location.getLocationName());
        smallViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());
        bigViews.setTextViewText(R.id.tv_location, location.getLocationName());
        bigViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());

        WeatherIconMapper iconMapper = WeatherIconMapper.instance;

        smallViews.setImageViewResource(R.id.img_weather_icon, iconMapper.resolveIcon(currentCondition.getIconId(), currentCondition.isDayTime()));

        bigViews.setImageViewResource(R.id.img_weather_icon, iconMapper.resolveIcon(currentCondition.getIconId(), currentCondition.isDayTime()));

        // Clears any children the container already holds before hourly rows are added.
        bigViews.removeAllViews(R.id.notification_linear);

        // Counts every hourly entry, including skipped ones, so the step test works on list
        // positions.
        int index = 0;

        for (HourlyForecastBean hourly : hourlyForecasts) {
            // The index goes negative only after overflowing int, which the guard reports.
            if (index < 0) {
                MathUtils.throwIndexOverflow();
                throw null;
            }

            // Only every third of the first 18 hours is shown.
            if (ListUtils.contains(RangeUtils.step(RangeUtils.until(0, 18), 3), index)) {
                // With 24 entries, rows are made for indices 0, 3, 6, 9, 12 and 15; a list of 10
                // gives rows for 0, 3, 6 and 9.
                RemoteViews hourlyViews = new RemoteViews(this.getPackageName(), R.layout.notification_black_hourly_item);

                if (this.getTempUnit() == 0) {
                    Locale locale = Locale.getDefault();
                    // The hourly temperature, rounded in the selected unit, is passed with the
                    // "%d°" pattern, the locale and the target view id to a_2.v.
                    androidx.activity.result.a_2.v(new Object[]{MathUtils.roundToInt(hourly.getTempC())}, 1, locale, "%d°", "format(locale, format, *args)", hourlyViews, R.id.tv_hourly_temp);
                } else {
                    Locale locale = Locale.getDefault();
                    androidx.activity.result.a_2.v(new Object[]{MathUtils.roundToInt(hourly.getTempF())}, 1, locale, "%d°", "format(locale, " +
                            "format, *args)", hourlyViews, R.id.tv_hourly_temp);
                }

                DateFormatter formatter = DateFormatter.INSTANCE;
                long epochMillis = hourly.getEpochDateMillies();
                // A missing time zone passes null to the formatter.
                TimeZoneBean timeZone = location.getTimeZone();

                hourlyViews.setTextViewText(R.id.tv_hourly_time, formatter.formatTime(epochMillis, timeZone != null ? timeZone.getTimeZone() : null));

                // The AM/PM label is VISIBLE (0) only in 12-hour mode and GONE (8) otherwise.
                if (formatter.is12HourFormat()) {

                    long amPmMillis = hourly.getEpochDateMillies();

                    TimeZoneBean amPmTimeZone = location.getTimeZone();

                    hourlyViews.setTextViewText(R.id.tv_hourly_am, formatter.formatAmPm(amPmMillis, amPmTimeZone != null ? amPmTimeZone.getTimeZone() : null));

                    hourlyViews.setViewVisibility(R.id.tv_hourly_am, 0);
                } else {
                    hourlyViews.setViewVisibility(R.id.tv_hourly_am, 8);
                }

                bigViews.addView(R.id.notification_linear, hourlyViews);

                hourlyViews.setImageViewResource(R.id.img_hourly_icon, WeatherIconMapper.INSTANCE.resolveIconLegacy(hourly.getWeatherIcon(), true));
                // For example, a probability of 40 shows as "40%".
                hourlyViews.setTextViewText(R.id.tv_precip, hourly.getPrecipitationProbability() + "%");
            }

            ++index;
        }

        Notification notification = this.getBuilder().build();
        // Flag 32 is Notification.FLAG_NO_CLEAR, so a clear-all action does not remove this
        // notification.
        notification.flags |= 32;

        return notification;

    }

    public DetailedNotificationBuilder(Context context, int id) {
        super(context, id);
    }
}
