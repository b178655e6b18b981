package app.weather;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import java.util.List;

import collections.Lists;
import functional.Transform;
import app.weather.mapper.WeatherMapper;
import reactive.ApiCall;

public class HourlyForecastFetcher implements Transform {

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
    public Object apply(Object o) {
        List<HourlyForecastBean> it = (List<HourlyForecastBean>) o;
        HourlyForecastBean first = (HourlyForecastBean) Lists.first(it);
        return repository.hourlyForecastGate.isExpired(first.getLocationKey() + first.getLanguage())
                ? WeatherRepository.fetchHourlyForecast(repository, hours, locationKey, forceRefresh).startWith(it)
                .map(WeatherMapper.modelListResource)
                : ApiCall.just(Resource.Companion.success(it));
    }
}
