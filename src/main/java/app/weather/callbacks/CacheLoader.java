/*
 * Serves cached weather data to reactive callers. The source string is a cache key for type 1 or a
 * radar product name otherwise, and type picks the branch in subscribe. Both branches read a JSON string
 * from CacheStore and turn it into a bean. apply passes the key to the given database object, and
 * accept records the current time for the key in WidgetUpdateWork.lastUpdateTimes.
 */
package app.weather.callbacks;

import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.VRadarBean;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;

import app.display.CacheStore;

// Type 1 reads a cached minute forecast; any other type reads a cached radar map.
public final class CacheLoader implements androidx.arch.core.util.Function, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer {

    public final int type;
    public final String source;

    public CacheLoader(String source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object apply(Object database) {
        String key = source;
        ((androidx.sqlite.db.SupportSQLiteDatabase) database).execSQL(key);
        return null;
    }

    @Override
    public final void accept(Object data) {
        String key = source;
        WeatherDataSet forecast = (WeatherDataSet) data;
        // The time is stored as epoch milliseconds per key; a later call for the same key
        // overwrites the earlier value.
        WidgetUpdateWork.lastUpdateTimes.put(key, Long.valueOf(System.currentTimeMillis()));
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        int kind = type;
        int empty = 1;
        switch (kind) {
            case 1:
                {
                    String cacheKey = source;
                    com.bumptech.glide.manager.b_2.n(cacheKey, "$cacheKey");
                    String json = CacheStore.getInstance().getString(cacheKey);
                    // A null string and an empty string both count as a cache miss.
                    if (json != null && json.length() != 0) {
                        empty = 0;
                    }
                    if (empty == 0) {
                        MinuteForecastBean forecast = new com.google.gson.Gson().fromJson(json, MinuteForecastBean.class);
                        emitter.onNext(forecast);
                        emitter.onComplete();
                    } else {
                        // A minute-forecast miss ends the stream with an error, whereas a radar
                        // miss below just completes with no item.
                        Throwable error = new Throwable();
                        emitter.onError(error);
                    }
                    return;
                }
            default:
                {
                    String product = source;
                    com.bumptech.glide.manager.b_2.n(product, "$product");
                    // Radar entries live under the product name prefixed with v_map_; for example,
                    // product radar reads the key v_map_radar.
                    String json = CacheStore.getInstance().getString("v_map_" + product);
                    if (json != null && json.length() != 0) {
                        empty = 0;
                    }
                    if (empty == 0) {
                        VRadarBean radar = new com.google.gson.Gson().fromJson(json, VRadarBean.class);
                        // A null or expired radar bean emits nothing, and the stream then
                        // completes exactly as on a miss.
                        if (radar != null && !radar.isExpired()) {
                            Resource resource = Resource.Companion.success(radar);
                            emitter.onNext(resource);
                        }
                    }
                    emitter.onComplete();
                    return;
                }
        }
    }
}
