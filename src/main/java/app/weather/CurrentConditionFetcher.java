/*
 * RxJava mapper that decides whether a cached current-condition bean needs a network refresh. If
 * the repository's current-condition timeout has expired for the bean's key, it fetches anew,
 * emits the cached bean first and then the fetched data, all passed through
 * WeatherMapper.currentResource. Otherwise it emits the cached bean once as a success Resource.
 */
package app.weather;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import io.reactivex.functions.Function;
import app.weather.mapper.WeatherMapper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class CurrentConditionFetcher implements Function<CurrentConditionBean, ObservableSource<Resource<CurrentConditionBean>>> {

    public final WeatherRepository repository;
    public final String locationKey;
    public final boolean forceRefresh;

    public CurrentConditionFetcher(WeatherRepository repository, String locationKey, boolean forceRefresh) {
        this.repository = repository;
        this.locationKey = locationKey;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public ObservableSource<Resource<CurrentConditionBean>> apply(CurrentConditionBean it) {
        // Key is language, location key and details flag joined by ":", e.g. "en:12345:true"; the
        // fetch uses the constructor's locationKey, not the bean's.
        return repository.getCurrentConditionRequestTimeout().isExpired(it.getLanguage() + ":" +
                it.getLocationKey() + ":" +
                it.isDetails())
                ? repository.fetchCurrentCondition(
                locationKey, forceRefresh)
                .startWith(it).map(WeatherMapper.currentResource)
                : Observable.just(Resource.Companion.success(it));
    }
}
