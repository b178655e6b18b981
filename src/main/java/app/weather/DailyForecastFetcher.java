package app.weather;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

import app.weather.mapper.WeatherMapper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/*
 * Two steps of WeatherRepository's daily forecast. Built (repository, key, days, details) it stores a
 * fetched forecast in the database; built (repository, days, key, details) it turns a stored
 * forecast into a success, or, once the stored one is older than the rate limit, into the stored
 * one followed by a fresh fetch.
 */
public final class DailyForecastFetcher implements Consumer<DailyForecastsBean>,
        Function<DailyForecastsBean, ObservableSource<Resource<DailyForecastsBean>>> {
    public final WeatherRepository repository;
    public final String locationKey;
    public final int days;
    public final boolean details;

    public DailyForecastFetcher(WeatherRepository repository, String locationKey, int days, boolean details) {
        this.repository = repository;
        this.locationKey = locationKey;
        this.days = days;
        this.details = details;
    }

    public DailyForecastFetcher(WeatherRepository repository, int days, String locationKey, boolean details) {
        this(repository, locationKey, days, details);
    }

    @Override
    public void accept(DailyForecastsBean forecast) {
        forecast.locationKey = locationKey;
        forecast.language = repository.currentLanguage();
        forecast.details = details;
        repository.getDao().insertDailyForecasts(forecast);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ObservableSource<Resource<DailyForecastsBean>> apply(DailyForecastsBean it) {
        return repository.getDailyForecastRequestTimeout().isExpired(it.getLanguage() + ":" + it.getLocationKey() + ":" + it.isDetails())
                ? repository.fetchDailyForecast(days, locationKey, details).startWith(it).map(WeatherMapper.dailyResource)
                : Observable.just(Resource.success(it));
    }
}
