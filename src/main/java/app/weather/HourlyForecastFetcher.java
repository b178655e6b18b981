/*
 * RxJava mapper that decides whether a cached hourly forecast list needs a network refresh, judged
 * by the first entry's location key and language. On expiry it fetches the given number of hours,
 * prepends the cached list, and passes both emissions through WeatherMapper.modelListResource;
 * otherwise it emits the cached list once as a success Resource.
 */
package app.weather;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import app.weather.mapper.WeatherMapper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class HourlyForecastFetcher implements Function<List<HourlyForecastBean>, ObservableSource<Resource<List<HourlyForecastBean>>>> {

    public final WeatherRepository repository;
    public final int hours;
    public final String locationKey;
    public final boolean forceRefresh;

    public HourlyForecastFetcher(WeatherRepository repository, int hours, String locationKey, boolean forceRefresh) {
        this.repository = repository;
        this.hours = hours;
        this.locationKey = locationKey;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public ObservableSource<Resource<List<HourlyForecastBean>>> apply(List<HourlyForecastBean> it) {
        // CollectionsKt.first throws NoSuchElementException on an empty list, so the cached list
        // must hold at least one entry.
        HourlyForecastBean first = CollectionsKt.first(it);
        // Key is location key and language with no separator, e.g. "12345en"; only the first entry
        // is checked, while the whole list is prepended.
        return repository.getHourlyForecastRequestTimeout().isExpired(first.getLocationKey() + first.getLanguage())
                ? repository.fetchHourlyForecast(hours, locationKey, forceRefresh).startWith(it)
                .map(WeatherMapper.modelListResource)
                : Observable.just(Resource.Companion.success(it));
    }
}
