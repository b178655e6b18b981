/*
 * Orders hourly forecasts by temperature (for the highest and lowest point of the temperature chart).
 */
package ordering;

import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import java.util.Comparator;

public final class TempComparators {
    public static final Comparator<HourlyForecastBean> MAX = (lhs, rhs) -> Float.compare(lhs.getTempF(), rhs.getTempF());
    public static final Comparator<HourlyForecastBean> MIN_TEMP = MAX;

    private TempComparators() {
    }
}
