/*
 * Implements many single-method callback interfaces in one class, where the int id fixed at
 * construction decides which branch each method runs. The static instances use ids 0 and 3 through
 * 14. A switching method sends any id it does not list to its default branch; for example, a runs
 * the location branch for every id except 10 and 11. c, b and f ignore id entirely. Branches read
 * and write shared app state in AppSettings, WeatherState, PreferenceHelper and CacheStore.
 */
package app.weather.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.util.JsonReader;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.evbebex.weather.model.RainViewBean;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

import app.di.WeatherState;
import app.display.CacheStore;
import app.display.PreferenceHelper;
import app.drawer.ConsentFragment;
import app.settings.SettingsFragment;
import app.weather.callbacks.e;
import settings.AppSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

// Shared callback implementations, selected by id.
public final class WeatherTask implements androidx.arch.core.util.Function, t4.q.a_2, TextInputLayout.f_2, t8.f_2.a_2, s7.f_2, a8.a_2.a_3, io.reactivex.ObservableOnSubscribe,
        io.reactivex.functions.Consumer, io.reactivex.functions.Function4 {

    public static final WeatherTask LOCATION_TASK = new WeatherTask(0);
    public static final WeatherTask CONDITION_TASK = new WeatherTask(3);
    public static final WeatherTask FORECAST_TASK = new WeatherTask(4);
    public static final WeatherTask RAIN_TASK = new WeatherTask(5);
    public static final WeatherTask DAILY_TASK = new WeatherTask(6);
    public static final WeatherTask CACHED_LOCATION_TASK = new WeatherTask(7);
    public static final WeatherTask HOURLY_TASK = new WeatherTask(8);
    public static final WeatherTask ALERT_TASK = new WeatherTask(9);
    public static final WeatherTask MAP_TASK = new WeatherTask(10);
    public static final WeatherTask SETTINGS_TASK = new WeatherTask(11);
    public static final WeatherTask WIDGET_TASK = new WeatherTask(12);
    public static final WeatherTask SYNC_TASK = new WeatherTask(13);
    public static final WeatherTask CLEANUP_TASK = new WeatherTask(14);

    /**
     * Chooses the branch in the switching methods; it is set once in the constructor and never
     * changed.
     */
    public final int id;

    public WeatherTask(int id) {
        this.id = id;
    }

    @Override
    public final void accept(Object meta) {
        // Ids 10 and 11 take a Throwable and only read the fragments' delegate arrays before
        // returning, while every other id expects a LocationBean.
        switch (id) {
            case 10:
                {
                    Throwable error = (Throwable) meta;
                    kotlin.reflect.KProperty<Object>[] delegates = ConsentFragment.delegatedProperties;
                    return;
                }
            case 11:
                {
                    Throwable error = (Throwable) meta;
                    kotlin.reflect.KProperty<Object>[] delegates = SettingsFragment.delegatedProperties;
                    return;
                }
            default:
                {
                    LocationBean bean = (LocationBean) meta;
                    AppSettings appSettings = AppSettings.INSTANCE;
                    AppSettings.setLastLocal(bean.getKey());
                    WeatherState weatherState = WeatherState.INSTANCE;
                    WeatherState.currentLocation.k(bean);
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 and 1 hand the input to the database or statement object, and every other id
        // treats the input as a cursor.
        switch (id) {
            case 0:
                return ((androidx.sqlite.db.SupportSQLiteDatabase) obj).l();
            case 1:
                return ((n1.f_2) obj).i0();
            default:
                {
                    // Concatenates the blob column of every row.
                    Cursor cursor = (Cursor) obj;
                    i4.a_2 encoding = t4.q.f;
                    ArrayList segments = new ArrayList<>();
                    int totalLen = 0;
                    // The first pass collects each row's blob and sums the lengths, so the result
                    // is allocated once at its exact size. For example, rows of 3 and 5 bytes give
                    // an 8-byte array, with the second blob copied in at offset 3.
                    while (cursor.moveToNext()) {
                        byte[] segment = cursor.getBlob(0);
                        segments.add(segment);
                        totalLen += segment.length;
                    }
                    // An empty cursor yields a zero-length array, not null.
                    byte[] result = new byte[totalLen];
                    int pos = 0;
                    for (int i = 0; i < segments.size(); i++) {
                        byte[] chunk = (byte[]) segments.get(i);
                        System.arraycopy(chunk, 0, result, pos, chunk.length);
                        pos += chunk.length;
                    }
                    return result;
                }
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object forecast) {
        // Combines the four fetched parts into one WeatherDataSet without consulting id. The
        // constructor takes conditions first and location last, which is the reverse of how
        // location and daily arrive here.
        LocationBean location = (LocationBean) obj;
        CurrentConditionBean conditions = (CurrentConditionBean) obj2;
        List hourly = (List) obj3;
        DailyForecastsBean daily = (DailyForecastsBean) forecast;
        WidgetUpdateWork.Companion updatePolicy = WidgetUpdateWork.Companion;
        com.bumptech.glide.manager.b_2.n(location, "locationModel");
        com.bumptech.glide.manager.b_2.n(conditions, "conditionModel");
        com.bumptech.glide.manager.b_2.n(hourly, "hourlyModels");
        com.bumptech.glide.manager.b_2.n(daily, "dailyForecastModel");
        return new WeatherDataSet(conditions, hourly, daily, location);
    }

    @Override
    public final Object d(JsonReader adapter) throws IOException {
        // Id 7 hands the whole reader to a8.a_2.d, and every other id reads one JSON object field
        // by field into a z7.q.b_2 builder.
        switch (id) {
            case 7:
                return a8.a_2.d(adapter);
            default:
                {
                    j8.d_2 encoder = a8.a_2.a;
                    z7.q.b_2 builder = new z7.q.b_2();
                    adapter.beginObject();
                    while (adapter.hasNext()) {
                        String name = adapter.nextName();
                        // Only frames, name and importance are read, and any other field is
                        // skipped with skipValue so unknown keys don't stop the loop. The builder
                        // is finished only after endObject has consumed the whole object.
                        switch (name) {
                            case "frames":
                                builder.c = a8.a_2.c(adapter, e.g);
                                continue;
                            case "name":
                                {
                                    String threadName = adapter.nextString();
                                    Objects.requireNonNull(threadName, "Null name");
                                    builder.a = threadName;
                                    continue;
                                }
                            case "importance":
                                builder.b = adapter.nextInt();
                                continue;
                            default:
                                adapter.skipValue();
                                continue;
                        }
                    }
                    adapter.endObject();
                    return builder.a();
                }
        }
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Id 9 emits the last saved coordinates as a Location, and every other id emits a cached
        // rain map.
        int model = id;
        int location = 0;
        switch (model) {
            case 9:
                {
                    PreferenceHelper.Companion helper = PreferenceHelper.Companion;
                    // Float.MIN_VALUE is the default for a missing preference, so a stored
                    // coordinate equal to it counts as absent. Both latitude and longitude must be
                    // present for anything to be emitted.
                    float lat = helper.getInstance().preferences.getFloat("key_last_lat", Float.MIN_VALUE);
                    float lon = helper.getInstance().preferences.getFloat("key_last_lon", Float.MIN_VALUE);
                    int i = 0;
                    if (lat == Float.MIN_VALUE) {
                        i = 1;
                    }
                    int w = 0;
                    if (lon == Float.MIN_VALUE) {
                        w = 1;
                    }
                    if (i == 0 && w == 0) {
                        Location location2 = new Location("CACHE_LOCATION");
                        // The float coordinates widen to double here, so the emitted values carry
                        // only float precision.
                        location2.setLatitude(lat);
                        location2.setLongitude(lon);
                        emitter.onNext(location2);
                    }
                    emitter.onComplete();
                    return;
                }
            default:
                {
                    // Reads the same rain_map key that the default branch of WeatherHandler.a
                    // writes.
                    String prefs = CacheStore.getInstance().getString("rain_map");
                    if (prefs == null || prefs.length() == 0) {
                        location = 1;
                    }
                    if (location == 0) {
                        RainViewBean rainMap = (RainViewBean) new com.google.gson.Gson().fromJson(prefs, RainViewBean.class);
                        // Cached rain map is reused for up to 10 minutes.
                        if (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - rainMap.getGeneratedTime()) <= 10L) {
                            // Age is truncated to whole minutes, so a map 10 min 59 s old still
                            // passes, and a generated time in the future gives a negative age that
                            // also passes. A map that passes is emitted as a loading resource, and
                            // the stream completes either way.
                            Resource loading = Resource.Companion.loading(rainMap);
                            emitter.onNext(loading);
                        }
                    }
                    emitter.onComplete();
                    return;
                }
        }
    }

    @Override
    public final List b(ComponentRegistrar model) {
        // Returns the registrar's own component list directly; id is not used.
        List list = model.getComponents();
        return list;
    }

    @Override
    public final String f(Object obj) {
        // Casts the argument to Context before delegating, so a non-Context argument throws
        // ClassCastException.
        return FirebaseCommonRegistrar.a((Context) obj);
    }
}
