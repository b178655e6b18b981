/*
 * Builds the colored weather notification from current conditions and the daily forecast; the
 * hourly list is not read. The collapsed and expanded RemoteViews get the same temperature,
 * high/low, location, description and icon. Both also get a background chosen by getColorBgRes
 * from the condition code. Only the expanded view gets a row for each following day. The daily
 * list needs at least one entry, which counts as today.
 */
package notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.channel.weather.forecast.R;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import app.util.DateFormatter;
import app.util.WeatherIconMapper;

import kotlin.collections.CollectionsKt;

import kotlin.math.MathKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ColorWeatherNotification extends BaseNotification {
    public ColorWeatherNotification(Context context, int notificationId) {
        super(context, notificationId);
    }

    @Override
    public final Notification build(CurrentConditionBean current, List<HourlyForecastBean> hourly, DailyForecastsBean daily, LocationBean locationModel) {
        int temp;
        int high;
        int low;
        // first throws NoSuchElementException when the daily list is empty.
        DailyForecastItemBean today = (DailyForecastItemBean) CollectionsKt.first((List) daily.getDailyForecasts());
        RemoteViews collapseContent = new RemoteViews(getPackageName(), R.layout.notification_color_weather);
        RemoteViews expandedContent = new RemoteViews(getPackageName(), R.layout.notification_color_weather_big);
        getBuilder().setCustomContentView(collapseContent);
        getBuilder().setCustomBigContentView(expandedContent);
        // 0 means Celsius and any other value Fahrenheit. The current temperature is rounded, e.g.
        // 21.6 becomes 22, while today's high and low are already ints.
        if (getTempUnit() == 0) {
            temp = MathKt.roundToInt(current.getTempC());
            high = today.getTempMaxC();
            low = today.getTempMinC();
        } else {
            temp = MathKt.roundToInt(current.getTempF());
            high = today.getTempMaxF();
            low = today.getTempMinF();
        }
        // Uses the device locale: temp 22 gives "22°", and high 25 with low 14 gives "25°/14°".
        // The same strings are built again for the expanded view and the title.
        String format = String.format(Locale.getDefault(), "%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(temp)}, 1));
        collapseContent.setTextViewText(R.id.tv_temp, format);
        String format2 = String.format(Locale.getDefault(), "%d\u00b0/%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(high), Integer.valueOf(low)}, 2));
        collapseContent.setTextViewText(R.id.tv_max_min_temp, format2);
        String format3 = String.format(Locale.getDefault(), "%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(temp)}, 1));
        expandedContent.setTextViewText(R.id.tv_temp, format3);
        String format4 = String.format(Locale.getDefault(), "%d\u00b0/%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(high), Integer.valueOf(low)}, 2));
        expandedContent.setTextViewText(R.id.tv_max_min_temp, format4);
        NotificationCompat.Builder builder = getBuilder();
        String format5 = String.format(Locale.getDefault(), "%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(temp)}, 1));
        builder.setContentTitle(format5);
        getBuilder().setSmallIcon(state.getSmallIcon(temp));
        collapseContent.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        collapseContent.setTextViewText(R.id.tv_weather_text, current.getWeatherDesc());
        expandedContent.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        expandedContent.setTextViewText(R.id.tv_weather_text, current.getWeatherDesc());
        WeatherIconMapper weatherIconMapper = WeatherIconMapper.INSTANCE;
        collapseContent.setImageViewResource(R.id.img_weather_icon, weatherIconMapper.resolveIcon(current.getIconId(), current.isDayTime()));
        expandedContent.setImageViewResource(R.id.img_weather_icon, weatherIconMapper.resolveIcon(current.getIconId(), current.isDayTime()));
        // getCodeIndex turns the icon id and day flag into the condition code that getColorBgRes
        // maps to a drawable.
        expandedContent.setImageViewResource(R.id.img_bg, getColorBgRes(weatherIconMapper.getCodeIndex(current.getIconId(), current.isDayTime())));
        collapseContent.setImageViewResource(R.id.img_bg, getColorBgRes(weatherIconMapper.getCodeIndex(current.getIconId(), current.isDayTime())));
        // show at most the next six days after today
        int number = 7;
        // Rows start at index 1, so the cap of 7 leaves at most six rows. With 10 forecasts the
        // rows cover indices 1–6; with 3 forecasts only 1 and 2.
        int size = daily.getDailyForecasts().size();
        if (7 <= size) {
            number = 7;
            size = number;
        }
        // Empties the container so it holds only the rows added below.
        expandedContent.removeAllViews(R.id.notification_linear);
        for (int i = 1; i < size; i++) {
            DailyForecastItemBean todayBean = daily.getDailyForecasts().get(i);
            RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification_color_item);
            // Unit 1 selects Fahrenheit for a row's high/low; every other value selects Celsius.
            if (getTempUnit() == 1) {
                Locale locale = Locale.getDefault();
                androidx.activity.result.a_2.v(new Object[]{todayBean.getTempMaxF(), todayBean.getTempMinF()}, 2, locale,
                        "%d\u00b0/%d\u00b0", "format(locale, format, *args)", rv, R.id.tv_week_temp);
            } else {
                Locale locale = Locale.getDefault();
                androidx.activity.result.a_2.v(new Object[]{todayBean.getTempMaxC(), todayBean.getTempMinC()}, 2, locale,
                        "%d\u00b0/%d\u00b0", "format(locale, format, *args)", rv, R.id.tv_week_temp);
            }
            DateFormatter dateFormatter = DateFormatter.INSTANCE;
            long epochDateMillis = todayBean.getEpochDateMillis();
            TimeZoneBean timeZone = locationModel.getTimeZone();
            // The day name is computed in the location's time zone; without a TimeZoneBean, null
            // is passed.
            rv.setTextViewText(R.id.tv_week_day, dateFormatter.getDayName(epochDateMillis, timeZone != null ? timeZone.getTimeZone() : null));
            // The day flag is fixed to true, so each row shows the daytime legacy icon.
            rv.setImageViewResource(R.id.img_weekly_icon, weatherIconMapper.resolveIconLegacy(todayBean.getDayIcon(), true));
            // e.g. 40 becomes "40%".
            rv.setTextViewText(R.id.tv_precip, todayBean.getPrecipitationProbability() + "%");
            expandedContent.addView(R.id.notification_linear, rv);
        }
        Notification build = getBuilder().build();
        // FLAG_NO_CLEAR
        build.flags |= 32;
        return build;
    }

    /**
     * Maps the condition code to a background. 1 is night clear, 2–7 cloudy, 8–9 fog, 10 haze, 11
     * and 13 rain, and 12 and 16–22 snow. Any other code, such as 0, 14 or 15, falls to the clear
     * background.
     */
    public final int getColorBgRes(int code) {
        int i;
        switch (code) {
            case 1:
                i = R.drawable.notify_color_bg_n_clear;
                break;
            case 10:
                i = R.drawable.notify_color_bg_haze;
                break;
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                i = R.drawable.notify_color_bg_snow;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                i = R.drawable.notify_color_bg_cloudy;
                break;
            case 8:
            case 9:
                i = R.drawable.notify_color_bg_fog;
                break;
            case 11:
            case 13:
                i = R.drawable.notify_color_bg_rain;
                break;
            default:
                i = R.drawable.notify_color_bg_clear;
                break;
        }
        return i;
    }
}
