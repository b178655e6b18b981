/*
 * Builds the hourly-chart weather notification. Header values come from current conditions and
 * today's daily entry, and the background comes from the condition code. The hourly list is
 * thinned to every third entry and capped at six. Those entries fill the expanded view's rows and
 * are drawn into a temperature chart bitmap. Both RemoteViews go into the shared builder from
 * BaseNotification, and the daily list must hold at least one entry.
 */
package notification;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.channel.weather.forecast.R;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import app.display.ScreenSize;
import app.util.DateFormatter;
import app.util.WeatherIconMapper;

import chart.TemperatureChart;

import kotlin.collections.CollectionsKt;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class HourlyChartNotification extends BaseNotification {
    /**
     * Static and shared by all instances; HourBgMapper holds no fields.
     */
    public static final HourBgMapper mapper = new HourBgMapper();
    /**
     * Each notification keeps its own chart renderer.
     */
    public TemperatureChart chartRenderer = new TemperatureChart();

    public HourlyChartNotification(Context context, int notificationId) {
        super(context, notificationId);
    }

    @Override
    public final Notification build(CurrentConditionBean current, List<HourlyForecastBean> hourly, DailyForecastsBean daily, LocationBean locationModel) {
        int temperature;
        int high;
        int low;
        RemoteViews collapseContent = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart);
        RemoteViews expandedContent = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart_big);
        getBuilder().setCustomContentView(collapseContent);
        getBuilder().setCustomBigContentView(expandedContent);
        DailyForecastItemBean today = CollectionsKt.first(daily.getDailyForecasts());
        // 0 means Celsius and any other value Fahrenheit. The current temperature is rounded, e.g.
        // 21.6 gives 22.
        if (getTempUnit() == 0) {
            temperature = MathKt.roundToInt(current.getTempC());
            high = today.getTempMaxC();
            low = today.getTempMinC();
        } else {
            temperature = MathKt.roundToInt(current.getTempF());
            high = today.getTempMaxF();
            low = today.getTempMinF();
        }
        // Device-locale strings such as "22°" and "25°/14°" go into both views and the title.
        String format = String.format(Locale.getDefault(), "%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(temperature)}, 1));
        collapseContent.setTextViewText(R.id.tv_temp, format);
        String format2 = String.format(Locale.getDefault(), "%d\u00b0/%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(high), Integer.valueOf(low)}, 2));
        collapseContent.setTextViewText(R.id.tv_max_min_temp, format2);
        String format3 = String.format(Locale.getDefault(), "%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(temperature)}, 1));
        expandedContent.setTextViewText(R.id.tv_temp, format3);
        String format4 = String.format(Locale.getDefault(), "%d\u00b0/%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(high), Integer.valueOf(low)}, 2));
        expandedContent.setTextViewText(R.id.tv_max_min_temp, format4);
        NotificationCompat.Builder builder = getBuilder();
        String format5 = String.format(Locale.getDefault(), "%d\u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(temperature)}, 1));
        builder.setContentTitle(format5);
        getBuilder().setSmallIcon(state.getSmallIcon(temperature));
        collapseContent.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        collapseContent.setTextViewText(R.id.tv_weather_text, current.getWeatherDesc());
        expandedContent.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        expandedContent.setTextViewText(R.id.tv_weather_text, current.getWeatherDesc());
        WeatherIconMapper weatherIconMapper = WeatherIconMapper.instance;
        collapseContent.setImageViewResource(R.id.img_weather_icon, weatherIconMapper.resolveIcon(current.getIconId(), current.isDayTime()));
        expandedContent.setImageViewResource(R.id.img_weather_icon, weatherIconMapper.resolveIcon(current.getIconId(), current.isDayTime()));
        // The switch below compares the chosen drawable, not the condition code.
        int bg = mapper.getHourBgRes(weatherIconMapper.getCodeIndex(current.getIconId(), current.isDayTime()));
        // light backgrounds get a shadow overlay
        switch (bg) {
            case R.drawable.notify_hour_bg_fog:
            case R.drawable.notify_hour_bg_hazy:
            case R.drawable.notify_hour_bg_snow:
                // 0 and 8 are View.VISIBLE and View.GONE. Both views get an explicit value
                // whichever background is chosen.
                collapseContent.setViewVisibility(R.id.img_bg_shadow, 0);
                expandedContent.setViewVisibility(R.id.img_bg_shadow, 0);
                break;
            default:
                collapseContent.setViewVisibility(R.id.img_bg_shadow, 8);
                expandedContent.setViewVisibility(R.id.img_bg_shadow, 8);
                break;
        }
        collapseContent.setImageViewResource(R.id.img_bg, bg);
        expandedContent.setImageViewResource(R.id.img_bg, bg);
        // keep every third hour
        ArrayList result = new ArrayList();
        Iterator it = hourly.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object item = it.next();
            int index2 = index + 1;
            // The index turns negative only on int overflow, and throwIndexOverflow then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HourlyForecastBean hourlyForecastBean = (HourlyForecastBean) item;
            boolean keep = false;
            // Keeps indices 0, 3, 6 and so on, so 24 hourly items keep 8 entries.
            if (index % 3 == 0) {
                keep = true;
            }
            if (keep) {
                result.add(item);
            }
            index = index2;
        }
        int number;
        int size2 = result.size();
        // From 24 hours, entries 0, 3, 6, 9, 12 and 15 remain. Shorter lists are used whole, and
        // an empty hourly list gives an empty sublist.
        if (6 <= size2) {
            size2 = 6;
        }
        List hourlyData = result.subList(0, size2);
        // Clears the container so it holds only the rows added in the loop.
        expandedContent.removeAllViews(R.id.notification_linear);
        // The device's 12-hour setting picks "h a", e.g. "3 PM", otherwise "H", e.g. "15".
        String timeFormat = DateFormatter.INSTANCE.is12HourFormat() ? "h a" : "H";
        Iterator it2 = hourlyData.iterator();
        while (it2.hasNext()) {
            HourlyForecastBean hour = (HourlyForecastBean) it2.next();
            RemoteViews rv = new RemoteViews(getPackageName(), R.layout.item_nociyifation2);
            DateFormatter dateFormatter = DateFormatter.INSTANCE;
            long epochDateMillies = hour.getEpochDateMillies();
            TimeZoneBean timeZone = locationModel.getTimeZone();
            // The time is formatted in the location's time zone; without a TimeZoneBean, null is
            // passed.
            rv.setTextViewText(R.id.tv_noti_hours_time, dateFormatter.formatWithPattern(epochDateMillies, timeFormat, timeZone != null ? timeZone.getTimeZone() : null));
            rv.setTextViewText(R.id.tv_precip, hour.getPrecipitationProbability() + "%");
            expandedContent.addView(R.id.notification_linear, rv);
            // The hour's own daylight flag picks the day or night legacy icon.
            rv.setImageViewResource(R.id.img_noti_hours_icon, weatherIconMapper.resolveIconLegacy(hour.getWeatherIcon(), hour.isDaylight()));
        }
        Bitmap bitmap = null;
        try {
            // horizontal margin of the notification in dp
            if (Build.VERSION.SDK_INT >= 31) {
                number = 32;
            } else {
                number = 120;
            }
            // Converts the dp margin to px with +0.5 rounding. At density 2.75 on SDK 31+, 1080 −
            // (int)88.5 = 992 px wide.
            int chartWidth = ScreenSize.INSTANCE.getMetrics().getWidth() - ((int) ((Resources.getSystem().getDisplayMetrics().density * number) + 0.5f));
            // The height is 64 dp on SDK 31+ and 72 dp below, e.g. 64 × 2.75 + 0.5 = 176.5,
            // truncated to 176 px.
            int chartHeight = (int) ((((Build.VERSION.SDK_INT >= 31 ? 64 : 72) * Resources.getSystem().getDisplayMetrics().density) + 0.5f));
            bitmap = this.chartRenderer.renderChart(hourlyData, chartWidth, chartHeight);
        } catch (Exception e) {
        } catch (OutOfMemoryError e2) {
            // Any exception or OutOfMemoryError leaves bitmap null; after an OOM a collection is
            // requested and building continues.
            System.gc();
        }
        // After a failed render this passes null.
        expandedContent.setImageViewBitmap(R.id.img_chart, bitmap);
        // FLAG_NO_CLEAR is added after build, so clear-all leaves the notification in place.
        Notification build = getBuilder().build();
        // FLAG_NO_CLEAR
        build.flags |= 32;
        return build;
    }

    public static final class HourBgMapper {
        /**
         * Differs from getColorBgRes: there is no night-clear case, and codes 2 and 3 fall to
         * clear. 4–7 give broken clouds, 8–9 fog, 10 hazy, 11 and 13 rain, and 12 and 16–22 snow.
         */
        public final int getHourBgRes(int code) {
            switch (code) {
                case 10:
                    return R.drawable.notify_hour_bg_hazy;
                case 12:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                    return R.drawable.notify_hour_bg_snow;
                case 4:
                case 5:
                case 6:
                case 7:
                    return R.drawable.notify_hour_bg_brokenclouds;
                case 8:
                case 9:
                    return R.drawable.notify_hour_bg_fog;
                case 11:
                case 13:
                    return R.drawable.notify_hour_bg_rain;
                default:
                    return R.drawable.notify_hour_bg_clear;
            }
        }
    }
}
