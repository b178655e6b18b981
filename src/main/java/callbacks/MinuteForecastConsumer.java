package callbacks;

import com.evbebex.weatherapi.forecast.MinuteForecastBean;
import com.google.gson.Gson;

import app.display.CacheStore;
import app.weather.WeatherRepository;
import io.reactivex.functions.Consumer;

/*
 * Keeps each minute forecast WeatherRepository fetched as JSON in CacheStore under the caller's key,
 * where CacheLoader reads it back.
 */
public final class MinuteForecastConsumer implements Consumer<MinuteForecastBean> {
    public final String cacheKey;

    public MinuteForecastConsumer(WeatherRepository repository, String cacheKey, int kind) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void accept(MinuteForecastBean forecast) {
        CacheStore.getInstance().putString(cacheKey, new Gson().toJson(forecast));
    }
}
