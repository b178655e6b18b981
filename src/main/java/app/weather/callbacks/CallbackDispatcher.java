/*
 * Routes many unrelated callbacks through one class: each static instance fixes a kind, and the
 * Play Services, RxJava, Firebase and AndroidX callback methods it implements switch on that kind
 * to pick a branch, while then, onSuccess, extract and the two-argument apply ignore it. The
 * four-argument apply assembles a WeatherDataSet from current conditions, hourly list, daily
 * forecasts and location, and accept with kind 14 can pass such a set to BriefActivity. Other
 * branches remember the last location, read one value from a cursor or report the installer
 * package.
 */
package app.weather.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.util.JsonReader;

import com.bumptech.glide.manager.b_2;
import com.evbebex.ad.view.NativeView;
import com.evbebex.weather.App;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

import app.location.WeatherPagerFragment;
import app.display.PreferenceHelper;

import java.nio.charset.Charset;
import java.util.List;

/** Shared callback object; {@link #kind} selects which behaviour each method runs. */
public final class CallbackDispatcher implements com.google.android.gms.tasks.OnSuccessListener, io.reactivex.functions.Function4,
        com.google.android.gms.tasks.SuccessContinuation, io.reactivex.functions.Consumer, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor, androidx.arch.core.util.Function, io.reactivex.functions.BiFunction {

    /**
     * Twenty shared instances, kinds 0 to 19; kind is the only field and it is final, so one
     * instance can be reused by every caller.
     */
    public static final CallbackDispatcher DISPATCH_0 = new CallbackDispatcher(0);
    public static final CallbackDispatcher DISPATCH_1 = new CallbackDispatcher(1);
    public static final CallbackDispatcher DISPATCH_2 = new CallbackDispatcher(2);
    public static final CallbackDispatcher DISPATCH_3 = new CallbackDispatcher(3);
    public static final CallbackDispatcher DISPATCH_4 = new CallbackDispatcher(4);
    public static final CallbackDispatcher DISPATCH_5 = new CallbackDispatcher(5);
    public static final CallbackDispatcher DISPATCH_6 = new CallbackDispatcher(6);
    public static final CallbackDispatcher DISPATCH_7 = new CallbackDispatcher(7);
    public static final CallbackDispatcher DISPATCH_8 = new CallbackDispatcher(8);
    public static final CallbackDispatcher DISPATCH_9 = new CallbackDispatcher(9);
    public static final CallbackDispatcher DISPATCH_10 = new CallbackDispatcher(10);
    public static final CallbackDispatcher DISPATCH_11 = new CallbackDispatcher(11);
    public static final CallbackDispatcher DISPATCH_12 = new CallbackDispatcher(12);
    public static final CallbackDispatcher DISPATCH_13 = new CallbackDispatcher(13);
    public static final CallbackDispatcher DISPATCH_14 = new CallbackDispatcher(14);
    public static final CallbackDispatcher DISPATCH_15 = new CallbackDispatcher(15);
    public static final CallbackDispatcher DISPATCH_16 = new CallbackDispatcher(16);
    public static final CallbackDispatcher DISPATCH_17 = new CallbackDispatcher(17);
    public static final CallbackDispatcher DISPATCH_18 = new CallbackDispatcher(18);
    public static final CallbackDispatcher DISPATCH_19 = new CallbackDispatcher(19);
    /**
     * Branch selector read by accept and the one- and four-argument apply methods; a kind none of
     * their cases names falls to that method's default branch, e.g. kind 3 in accept treats the
     * value as a Resource.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.google.android.gms.tasks.Task then(Object value) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    @Override
    public final void onSuccess(Object value) {
        kotlin.reflect.KProperty<Object>[] properties = SetLocationWidgetConfigActivity.delegatedProperties;
        try {
            b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 8: {
                Throwable error = (Throwable) value;
                int state = NativeView.loadState;
                return;
            }
            case 9: {
                Throwable error = (Throwable) value;
                App.Companion companion = App.Companion;
                return;
            }
            case 10: {
                Location location = (Location) value;
                // Only real fixes are remembered as the last known position
                if (!b_2.h(location.getProvider(), "IP_LOCATION")) {
                    PreferenceHelper.Companion helper = PreferenceHelper.Companion;
                    // Coordinates are narrowed from double to float, which keeps about seven
                    // significant digits: a latitude of 51.5073509 is stored as roughly 51.50735.
                    PreferenceHelper.putFloat(helper.getInstance(), "key_last_lat", (float) location.getLatitude());
                    PreferenceHelper.putFloat(helper.getInstance(), "key_last_lon", (float) location.getLongitude());
                }
                // The tag embeds the provider name, e.g. "location_type_gps"; a null provider
                // gives "location_type_null", since StringBuilder appends the text null. This step
                // runs for IP-based fixes as well, unlike the storage above.
                b_2.n(new StringBuilder("location_type_")
                        .append(location.getProvider()).toString(), "tag");
                try {
                    b_2.w("firebaseAnalytics");
                    throw null;
                } catch (Exception e) {
                    return;
                }
            }
            case 12: {
                Throwable error = (Throwable) value;
                return;
            }
            case 14: {
                WeatherDataSet set = (WeatherDataSet) value;
                BriefActivity.Companion companion = BriefActivity.Companion;
                App app = App.Companion.getInstance();
                b_2.m(set, "it");
                companion.start(app, set);
                return;
            }
            default: {
                Resource resource = (Resource) value;
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((androidx.sqlite.db.SupportSQLiteDatabase) value).getPath();
            case 1: {
                Cursor cursor = (Cursor) value;
                // Only the next row is read; later rows are ignored, so a cursor holding 3 then 7
                // in column 0 returns 3.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 2: {
                Cursor cursor = (Cursor) value;
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            default:
                return null;
        }
    }

    @Override
    public final String extract(Object value) {
        Context context = (Context) value;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public final Object apply(Object first, Object second) {
        LocationBean locationBean = (LocationBean) first;
        AlertBean alertBean = (AlertBean) second;
        b_2.n(locationBean, "t1");
        b_2.n(alertBean, "t2");
        return new kotlin.Pair<>(alertBean, locationBean);
    }

    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth) {
        switch (kind) {
            case 11: {
                CurrentConditionBean currentConditionBean = (CurrentConditionBean) first;
                List list = (List) second;
                DailyForecastsBean dailyForecastsBean = (DailyForecastsBean) third;
                LocationBean locationBean = (LocationBean) fourth;
                b_2.n(currentConditionBean, "t1");
                b_2.n(list, "t2");
                b_2.n(dailyForecastsBean, "t3");
                b_2.n(locationBean, "t4");
                return new WeatherDataSet(currentConditionBean, list, dailyForecastsBean, locationBean);
            }
            default: {
                CurrentConditionBean currentConditionBean = (CurrentConditionBean) first;
                List list = (List) second;
                DailyForecastsBean dailyForecastsBean = (DailyForecastsBean) third;
                LocationBean locationBean = (LocationBean) fourth;
                androidx.collection.ArrayMap<String, Long> updateTimes = RemoteUpdateWork.updateTimes;
                b_2.n(currentConditionBean, "t1");
                b_2.n(list, "t2");
                b_2.n(dailyForecastsBean, "t3");
                b_2.n(locationBean, "t4");
                return new WeatherDataSet(currentConditionBean, list, dailyForecastsBean, locationBean);
            }
        }
    }
}
