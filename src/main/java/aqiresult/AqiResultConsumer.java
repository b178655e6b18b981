/*
 * Wraps one location key and one AqiCallback, so each resource emitted by an AQI stream reaches
 * the callback tagged with the location it was requested for.
 */
package aqiresult;

import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.Resource;

import aqicallback.AqiCallback;
import app.weather.WeatherRepository;
import io.reactivex.functions.Consumer;

/*
 * Hands each AQI answer of WeatherRepository.fetchAqi to the caller's callback with its location key.
 */
public final class AqiResultConsumer implements Consumer<Resource<AqiModel>> {
    public final String locationKey;
    public final AqiCallback callback;

    public AqiResultConsumer(WeatherRepository repository, String locationKey, AqiCallback callback) {
        this.locationKey = locationKey;
        this.callback = callback;
    }

    @Override
    public void accept(Resource<AqiModel> aqi) {
        // Runs on whatever thread the stream delivers on, and passes the resource on unchanged.
        callback.onAqiLoaded(locationKey, aqi);
    }
}
