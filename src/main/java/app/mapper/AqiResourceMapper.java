/*
 * Receives the air quality WeatherRepository.fetchAqi loaded for a location and keeps the last good
 * answer per location key, so a refresh inside the rate limit can be served without the network.
 */
package app.mapper;

import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.Resource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import aqicallback.AqiCallback;

public final class AqiResourceMapper implements AqiCallback {
    private static final Map<String, Resource<AqiModel>> LAST = new ConcurrentHashMap<>();

    @Override
    public void onAqiLoaded(String locationKey, Resource<AqiModel> aqi) {
        if (aqi.isSuccess() && aqi.getData() != null) {
            LAST.put(locationKey, aqi);
        }
    }

    public Resource<AqiModel> cached(String locationKey) {
        return LAST.get(locationKey);
    }
}
