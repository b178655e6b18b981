/*
 * Like WeatherTask, packs many callback interfaces into one class whose fixed id, 0 through 16
 * across the static instances, picks the branch each switching method runs. Any id not named in a
 * switch falls to its default branch. Branches cover database helpers, timeout errors, cached rain
 * maps and city lists, JSON readers for file and image records, a device-type label, ad-state
 * flags and assembling a WeatherDataSet. State is shared through singletons such as WeatherState,
 * CacheStore, AppOpenAdManager, InterstitialAdManager and AdRegistry.
 */
package app.weather.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.evbebex.weather.App;
import com.evbebex.weather.model.RainViewBean;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

import ads.cache.AdRegistry;
import app.ads2.AppOpenAdManager;
import app.ads2.InterstitialAdManager;
import app.di.WeatherState;
import app.display.CacheStore;
import app.widget.config.WidgetConfigActivity;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

// Shared callback implementations, selected by id.
public final class WeatherHandler implements o.a_2, t4.q.a_2, t8.f_2.a_2, a8.a_2.a_3, e6.h_2, androidx.lifecycle.s_2,
        kc.f_2, e6.f_2, kc.h_2, kc.g_2 {

    public static final WeatherHandler PRIMARY_HANDLER = new WeatherHandler(0);
    public static final WeatherHandler PATH_HANDLER = new WeatherHandler(1);
    public static final WeatherHandler TIMEOUT_HANDLER = new WeatherHandler(2);
    public static final WeatherHandler LOCK_HANDLER = new WeatherHandler(3);
    public static final WeatherHandler JSON_FILE_HANDLER = new WeatherHandler(4);
    public static final WeatherHandler JSON_BLOB_HANDLER = new WeatherHandler(5);
    public static final WeatherHandler JSON_FILE_READER = new WeatherHandler(6);
    public static final WeatherHandler DEVICE_TYPE_HANDLER = new WeatherHandler(7);
    public static final WeatherHandler WEATHER_SET_HANDLER = new WeatherHandler(8);
    public static final WeatherHandler RAIN_HANDLER = new WeatherHandler(9);
    public static final WeatherHandler ANALYTICS_HANDLER = new WeatherHandler(10);
    public static final WeatherHandler SIZE_HANDLER = new WeatherHandler(11);
    public static final WeatherHandler LOCATION_HANDLER = new WeatherHandler(12);
    public static final WeatherHandler FLAG_HANDLER = new WeatherHandler(13);
    public static final WeatherHandler REPORT_HANDLER = new WeatherHandler(14);
    public static final WeatherHandler SYNC_HANDLER = new WeatherHandler(15);
    public static final WeatherHandler CLEANUP_HANDLER = new WeatherHandler(16);

    /**
     * Set once in the constructor; only a, apply, c and d switch on it.
     */
    public final int id;

    public WeatherHandler(int id) {
        this.id = id;
    }

    @Override
    public final void a(Object meta) {
        // Id 10 takes a Throwable and acts only on a TimeoutException, id 11 takes a city list,
        // and every other id takes a RainViewBean.
        switch (id) {
            case 10:
                if ((Throwable) meta instanceof TimeoutException) {
                    try {
                        com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
                        throw null;
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 11:
                {
                    List cities = (List) meta;
                    WeatherState.INSTANCE.updateCities(cities);
                    return;
                }
            default:
                {
                    RainViewBean rainMap = (RainViewBean) meta;
                    // Stores the map as serialized text under rain_map, the key that WeatherTask's
                    // default g branch reads back and accepts only within 10 minutes of its
                    // generated time.
                    CacheStore.getInstance().putString("rain_map", new x8.h_2().g(rainMap));
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 and 1 take a database object, ids 2 and 3 take a Throwable, and every other id
        // takes a cursor.
        switch (id) {
            case 0:
                {
                    n1.b_2 database = (n1.b_2) obj;
                    // Id 0 returns null whatever database is passed.
                    return null;
                }
            case 1:
                // Id 1 returns the database object's path string as it is.
                return ((n1.b_2) obj).getPath();
            case 2:
                {
                    Throwable throwable = (Throwable) obj;
                    i4.a_2 encoding = t4.q.f;
                    // Thrown rather than returned, so the caller receives this exception with the
                    // original error kept as its cause.
                    throw new SynchronizationException("Timed out while trying to open db.", throwable);
                }
            case 3:
                {
                    Throwable error = (Throwable) obj;
                    i4.a_2 encoding = t4.q.f;
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
                }
            default:
                {
                    Cursor results = (Cursor) obj;
                    i4.a_2 encoding = t4.q.f;
                    // True when the cursor has at least one row; an empty result gives false.
                    return results.getCount() > 0;
                }
        }
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3, Object forecast) {
        // Id 14 expects the parts in the order conditions, hourly, daily, location. Every other id
        // expects location first and daily last, matching WeatherTask.c. Both branches call the
        // WeatherDataSet constructor with the same argument order.
        switch (id) {
            case 14:
                {
                    CurrentConditionBean conditions = (CurrentConditionBean) obj;
                    List hourly = (List) obj2;
                    DailyForecastsBean daily = (DailyForecastsBean) obj3;
                    LocationBean location = (LocationBean) forecast;
                    com.bumptech.glide.manager.b_2.n(conditions, "t1");
                    com.bumptech.glide.manager.b_2.n(hourly, "t2");
                    com.bumptech.glide.manager.b_2.n(daily, "t3");
                    com.bumptech.glide.manager.b_2.n(location, "t4");
                    return new WeatherDataSet(conditions, hourly, daily, location);
                }
            default:
                {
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
        }
    }

    @Override
    public final Object d(JsonReader adapter) throws IOException {
        // Id 6 reads a record with filename and contents fields, and every other id reads a record
        // with name, size, uuid and baseAddress fields.
        switch (id) {
            case 6:
                {
                    j8.d_2 encoder = a8.a_2.a;
                    z7.f_2.a_2 fileBuilder = new z7.f_2.a_2();
                    adapter.beginObject();
                    while (adapter.hasNext()) {
                        String name = adapter.nextName();
                        // Keys other than filename and contents are skipped, so unknown fields
                        // don't stop parsing.
                        if (!name.equals("filename")) {
                            if (!name.equals("contents")) {
                                adapter.skipValue();
                                continue;
                            }
                            // Flag 2 is Base64.NO_WRAP, so contents are decoded as base64 text
                            // without line breaks.
                            fileBuilder.b(Base64.decode(adapter.nextString(), 2));
                            continue;
                        }
                        // filename is taken as plain text; only contents is base64-decoded.
                        fileBuilder.c(adapter.nextString());
                    }
                    adapter.endObject();
                    // The builder is finished only after the whole object is consumed, so fields
                    // may appear in any order.
                    return fileBuilder.a();
                }
            default:
                {
                    j8.d_2 encoder = a8.a_2.a;
                    z7.n_2.a_2 imageBuilder = new z7.n_2.a_2();
                    adapter.beginObject();
                    while (adapter.hasNext()) {
                        String name = adapter.nextName();
                        switch (name) {
                            case "name":
                                {
                                    String imageName = adapter.nextString();
                                    Objects.requireNonNull(imageName, "Null name");
                                    imageBuilder.c = imageName;
                                    continue;
                                }
                            case "size":
                                // nextLong throws if the JSON value cannot be represented as a
                                // long, for example a fractional number.
                                imageBuilder.b = adapter.nextLong();
                                continue;
                            case "uuid":
                                {
                                    // The uuid arrives base64-encoded without wrapping, is decoded
                                    // to bytes and then becomes a String in the charset z7.a0_2.a.
                                    byte[] uuidBytes = Base64.decode(adapter.nextString(), 2);
                                    imageBuilder.d = new String(uuidBytes, z7.a0_2.a);
                                    continue;
                                }
                            case "baseAddress":
                                imageBuilder.a = adapter.nextLong();
                                continue;
                            default:
                                adapter.skipValue();
                                continue;
                        }
                    }
                    adapter.endObject();
                    return imageBuilder.a();
                }
        }
    }

    @Override
    public final String f(Object obj) {
        Context app = (Context) obj;
        // Checks run in a fixed order, so a device reporting several features gets the first
        // match: tv beats watch, which beats auto and then embedded. Automotive is checked only
        // from API 23 and embedded only from API 26, and a device matching none gets an empty
        // string.
        int sdkCurrent = Build.VERSION.SDK_INT;
        if (app.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        } else if (app.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        } else if (sdkCurrent >= 23 && app.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        } else if (sdkCurrent >= 26 && app.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        } else {
            return "";
        }
    }

    @Override
    public final void i(Object obj) {
        Boolean uiLoaded = (Boolean) obj;
        App.Companion companion = App.companion;
        AppOpenAdManager appOpenAdManager = AppOpenAdManager.INSTANCE;
        // One Boolean is copied into three flags across AppOpenAdManager, InterstitialAdManager
        // and AdRegistry, so all three hold the same value after this call.
        com.bumptech.glide.manager.b_2.m(uiLoaded, "it");
        AppOpenAdManager.isLoading = uiLoaded;
        InterstitialAdManager.isAdShowing = uiLoaded;
        AdRegistry adRegistry = AdRegistry.INSTANCE;
        AdRegistry.initialized = uiLoaded;
    }

    @Override
    public final e6.i_2 h(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        return e6.l_2.e(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        v5.m_2 update = (v5.m_2) obj;
        vd.e<Object>[] delegates = WidgetConfigActivity.bindingDelegates;
        try {
            com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception ignored) {
            return;
        }
    }
}
