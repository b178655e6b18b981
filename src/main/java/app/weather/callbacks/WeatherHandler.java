/*
 * Like WeatherTask, packs many callback interfaces into one class whose fixed id, 0 through 16
 * across the static instances, picks the branch each switching method runs. Any id not named in a
 * switch falls to its default branch. Branches cover database helpers, timeout errors, cached rain
 * maps and city lists, a device-type label, ad-state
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
import app.widget.config.WidgetConfigActivity2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

// Shared callback implementations, selected by id.
public final class WeatherHandler implements androidx.arch.core.util.Function, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor, com.google.android.gms.tasks.SuccessContinuation, androidx.lifecycle.Observer,
        io.reactivex.functions.Consumer, com.google.android.gms.tasks.OnSuccessListener, io.reactivex.functions.Function4 {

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
     * Set once in the constructor; only accept and the apply methods switch on it.
     */
    public final int id;

    public WeatherHandler(int id) {
        this.id = id;
    }

    @Override
    public final void accept(Object meta) {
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
                    CacheStore.getInstance().putString("rain_map", new com.google.gson.Gson().toJson(rainMap));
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
                    androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) obj;
                    // Id 0 returns null whatever database is passed.
                    return null;
                }
            case 1:
                // Id 1 returns the database object's path string as it is.
                return ((androidx.sqlite.db.SupportSQLiteDatabase) obj).getPath();
            case 2:
                {
                    Throwable throwable = (Throwable) obj;
                    // Thrown rather than returned, so the caller receives this exception with the
                    // original error kept as its cause.
                    throw new SynchronizationException("Timed out while trying to open db.", throwable);
                }
            case 3:
                {
                    Throwable error = (Throwable) obj;
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
                }
            default:
                {
                    Cursor results = (Cursor) obj;
                    // True when the cursor has at least one row; an empty result gives false.
                    return results.getCount() > 0;
                }
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object forecast) {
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
    public final String extract(Object obj) {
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
        } else if (sdkCurrent >= Build.VERSION_CODES.M && app.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        } else if (sdkCurrent >= Build.VERSION_CODES.O && app.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        } else {
            return "";
        }
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean uiLoaded = (Boolean) obj;
        App.Companion companion = App.Companion;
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
    public final com.google.android.gms.tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) obj;
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        Object update = obj;
        kotlin.reflect.KProperty<Object>[] delegates = WidgetConfigActivity2.bindingProperties;
        try {
            com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception ignored) {
            return;
        }
    }
}
