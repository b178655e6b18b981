package aqicallback;

import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.Resource;

/*
 * Receives the air quality of a location that WeatherRepository.fetchAqi loaded.
 */
public interface AqiCallback {
    void onAqiLoaded(String locationKey, Resource<AqiModel> aqi);
}
