/*
 * Callback that is handed the hourly forecast bean of the row a user clicked.
 */
package app.hourlyforecast;

import com.evbebex.weatherapi.forecast.HourlyForecastBean;

public interface HourlyClickListener {
   void onForecastClick(HourlyForecastBean forecast);
}
