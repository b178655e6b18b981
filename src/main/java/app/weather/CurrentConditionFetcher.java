package app.weather;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import functional.Transform;
import app.weather.mapper.WeatherMapper;
import reactive.ApiCall;

public class CurrentConditionFetcher implements Transform {

    public final WeatherRepository repository;
    public final String locationKey;
    public final boolean forceRefresh;

    public CurrentConditionFetcher(WeatherRepository repository, String locationKey, boolean forceRefresh) {
        this.repository = repository;
        this.locationKey = locationKey;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Object apply(Object o) {
        CurrentConditionBean it = (CurrentConditionBean) o;
        return repository.currentConditionGate.isExpired(it.getLanguage() + ":" +
                it.getLocationKey() + ":" +
                it.isDetails())
                ? WeatherRepository.fetchCurrentCondition(
                repository, locationKey, forceRefresh)
                .startWith(it).map(WeatherMapper.currentResource)
                : ApiCall.just(Resource.Companion.success(it));
    }
}
