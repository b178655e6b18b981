package app.weather;

import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import java.util.List;

import io.reactivex.functions.Consumer;

/*
 * Stores a fetched hourly forecast in the database: each hour gets the location key, the current
 * language, the detail flag, its position and the number of hours asked for (its group).
 */
public final class HourlyForecastListFetcher implements Consumer<List<HourlyForecastBean>> {
    public final WeatherRepository repository;
    public final String locationKey;
    public final int hours;
    public final boolean details;

    public HourlyForecastListFetcher(WeatherRepository repository, String locationKey, int hours, boolean details) {
        this.repository = repository;
        this.locationKey = locationKey;
        this.hours = hours;
        this.details = details;
    }

    @Override
    public void accept(List<HourlyForecastBean> forecasts) {
        String language = repository.currentLanguage();
        for (int i = 0; i < forecasts.size(); i++) {
            HourlyForecastBean hour = forecasts.get(i);
            hour.locationKey = locationKey;
            hour.language = language;
            hour.isDetail = details;
            hour.hourlyPosition = i;
            hour.groupNum = hours;
        }
        repository.getDao().insertHourlyForecasts(forecasts);
    }
}
