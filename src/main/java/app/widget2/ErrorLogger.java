/*
 * Schedules background work and redraws home-screen weather widgets, and also holds a set of
 * unrelated static helpers. For widgets, weather data is first published into WeatherState.
 * Widgets with no stored location key are then redrawn straight from that data. Widgets that have
 * a key are grouped by it and get WorkManager jobs whose unique names include the key, so each
 * key keeps one one-time job and one periodic job. The static lastUpdateTime limits full remote
 * updates to one per second across all instances. The remaining helpers cover system-property
 * parsing, atomic request counting and sorted-array search.
 */
package app.widget2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;

import app.coroutines.context.ProcessorInfo;

import app.di.WeatherState;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.channel.weather.forecast.R;
import com.evbebex.weather.App;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.CWeatherWidget21;
import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.NormalWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;
import com.evbebex.weather.work.LocationPushWork;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;


import kotlin.Result;




import io.reactivex.disposables.Disposable;



import io.reactivex.plugins.RxJavaPlugins;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;





import kotlin.ranges.IntRange;

import kotlin.jvm.internal.ClassReference;

import settings.AppSettings;



import kotlin.reflect.KClass;



import androidx.work.WorkManager;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Constraints;

/**
 * The class declares only static fields, so INSTANCE and UPDATER behave the same. Every instance
 * method reaches shared state through AppSettings, WeatherState, WorkScheduler or the static
 * lastUpdateTime.
 */
public class ErrorLogger {
    /**
     * Holds the time in milliseconds of the last accepted enqueueRemoteUpdate. It is written only
     * after refreshWidget passes, so calls made while no widget or notification is active do not
     * restart the one-second window.
     */
    public static long lastUpdateTime;
    public static final ErrorLogger INSTANCE = new ErrorLogger();
    public static final ErrorLogger UPDATER = new ErrorLogger();
    public static final ErrorLogger SHARED = INSTANCE;
    public static final ErrorLogger instance = INSTANCE;
    /**
     * These arrays have zero length, so one shared instance can be handed to every caller.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final int[] COORDINATOR_LAYOUT = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] COORDINATOR_LAYOUT_LAYOUT = {android.R.attr.layout_gravity, R.attr.layout_anchor,
            R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge,
            R.attr.layout_keyline};

    // Bit 1 of the mask selects the default for dataUpdate, bit 2 the default for skipWidgets.
    public static void enqueueRemoteUpdate(ErrorLogger logger, boolean dataUpdate, boolean skipWidgets, int mask) {
        // Example: mask 3 with arguments (false, true) gives dataUpdate true and skipWidgetUpdate
        // false. Mask 0 keeps both arguments as passed.
        if ((mask & 1) != 0) {
            dataUpdate = true;
        }
        boolean skipWidgetUpdate = (mask & 2) != 0 ? false : skipWidgets;
        Objects.requireNonNull(logger);
        // The throttle is shared by all instances through the static lastUpdateTime. A call within
        // 1000 ms of the last accepted one does nothing at all, including no per-key widget jobs.
        if (System.currentTimeMillis() - lastUpdateTime > 1000L) {
            App.Companion app = App.Companion;
            // refreshWidget is true only when the notification switch is on or at least one widget
            // is placed. With neither, nothing is scheduled and the timestamp stays unchanged.
            if (logger.refreshWidget(app.getInstance())) {
                lastUpdateTime = System.currentTimeMillis();
                // Cancelling the unique name before beginUniqueWork drops any pending one-time
                // update, so repeated calls leave one queued request with a fresh delay. This part
                // runs outside the try below, so its exceptions reach the caller.
                WorkManager.getInstance(app.getInstance()).cancelUniqueWork("WORK_UNIQUE_UPDATE_NAME");
                WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> builder =
                        new OneTimeWorkRequest.Builder(RemoteUpdateWork.class);
                HashMap map = new HashMap<>();
                // The one-time worker receives only the dataUpdate flag, under the key "data".
                map.put("data", dataUpdate);
                Data data = new Data(map);
                Data.toByteArrayInternal(data);
                WorkRequest.Builder withData = builder.setInputData(data);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Waits 120000 ms, that is two minutes, before the expedited run.
                WorkRequest request = ((OneTimeWorkRequest.Builder) withData.setInitialDelay(120000L, unit))
                        .build();
                com.bumptech.glide.manager.b_2.m(request, "Builder(\n            Rem\u2026nit.MILLISECONDS).build()");
                OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
                WorkManager.getInstance(app.getInstance()).beginUniqueWork("WORK_UNIQUE_UPDATE_NAME", ExistingWorkPolicy.REPLACE, oneTimeRequest)
                        .enqueue();
                try {
                    Constraints.Builder requirements = new Constraints.Builder();
                    requirements.setRequiredNetworkType(NetworkType.CONNECTED);
                    // The periodic job runs every 1800000 ms (30 minutes) with a 300000 ms (5
                    // minute) flex, and the first run is delayed by 10000 ms. It runs only while a
                    // connected network is available.
                    WorkRequest.Builder periodicBuilder = new PeriodicWorkRequest.Builder(
                            RemoteUpdateWork.class, 1800000L, TimeUnit.MILLISECONDS, 300000L, TimeUnit.MILLISECONDS).setInitialDelay(10000L, TimeUnit.MILLISECONDS)
                            .setConstraints(requirements.build());
                    HashMap periodicMap = new HashMap<>();
                    // The periodic input differs from the one-time input: "data" is always false
                    // and "periodic" is true.
                    periodicMap.put("data", Boolean.FALSE);
                    periodicMap.put("periodic", Boolean.TRUE);
                    Data periodicData = new Data(periodicMap);
                    Data.toByteArrayInternal(periodicData);
                    WorkRequest periodic = ((PeriodicWorkRequest.Builder) periodicBuilder
                            .setInputData(periodicData)).addTag("WORK_TAG_PRIODIC_UPDATE").build();
                    com.bumptech.glide.manager.b_2.m(periodic, "Builder(\n               \u2026\n                .build()");
                    PeriodicWorkRequest periodicRequest = (PeriodicWorkRequest) periodic;
                    // A fixed unique name is used, so every call targets the same periodic job.
                    // How an already existing job is treated is decided by the policy value 1
                    // passed to WorkScheduler.
                    WorkManager.getInstance(app.getInstance()).enqueueUniquePeriodicWork(
                            "WORK_UNIQUE_PERIODIC_PERDIC_TAST", ExistingPeriodicWorkPolicy.KEEP, periodicRequest);
                    // Per-key widget jobs are skipped when skipWidgetUpdate is true. Widgets
                    // without a location key never appear in this map, so they are not covered
                    // here.
                    if (!skipWidgetUpdate) {
                        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) logger.getWidgetIdsByProvider(app.getInstance()))
                                .entrySet()) {
                            String key = (String) entry.getKey();
                            List value = (List) entry.getValue();
                            int requestType;
                            // Request type is 2 when a data update was asked for and 1 otherwise.
                            // Because mask bit 1 forces dataUpdate, any mask with that bit always
                            // yields 2.
                            if (dataUpdate) {
                                WidgetUpdateWork.Companion companion = WidgetUpdateWork.companion;
                                WidgetUpdateWork.Companion companion1 = WidgetUpdateWork.companion;
                                requestType = 2;
                            } else {
                                WidgetUpdateWork.Companion companion = WidgetUpdateWork.companion;
                                WidgetUpdateWork.Companion companion1 = WidgetUpdateWork.companion;
                                requestType = 1;
                            }
                            logger.enqueueWidgetUpdate(requestType, CollectionsKt.toIntArray(value), key);
                        }
                    }
                } catch (Exception ignored) {} catch (OutOfMemoryError ignored) {
                    System.gc();
                }
            }
        }
    }

    // Reads a base-10 long system property and checks that it lies in [minValue, maxValue].
    public static final long getSystemLong(String name, long defaultValue, long minValue, long maxValue) {
        // Returns defaultValue unchanged when the property is absent or unreadable. A present
        // value must parse as base 10, or an IllegalStateException is thrown.
        String value = getSystemProperty(name);
        if (value != null) {
            if (!new IntRange(2, 36).contains(10)) {
                throw new IllegalArgumentException(new StringBuilder("radix ").append(10).append(" was not in valid range ")
                        .append(new IntRange(2, 36)).toString());
            }
            int length = value.length();
            int zero = 0;
            Long parsed;
            // Two labelled blocks control the result: break invalid falls through to parsed =
            // null, while break parsing skips that line with a value already set.
            parsing: {
                invalid: {
                    // An empty string fails here, and a lone sign character fails just below.
                    if (length != 0) {
                        char firstChar = value.charAt(0);
                        int compared = Intrinsics.compare(firstChar, 48);
                        // Digits are accumulated as a negative total, because the negative range
                        // reaches one step further. limit is the most negative total allowed:
                        // -Long.MAX_VALUE for unsigned or plus input, and Long.MIN_VALUE after a
                        // minus sign.
                        long limit = -9223372036854775807L;
                        int negative;
                        int start;
                        // A negative compared sends the first character down the sign path: '-' or
                        // '+' is accepted and skipped, anything else is invalid. Otherwise parsing
                        // starts at index 0, and a non-digit first character fails inside the
                        // loop.
                        if (compared < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                negative = 1;
                            } else {
                                if (firstChar != '+') {
                                    break invalid;
                                }
                                negative = 0;
                            }
                            start = 1;
                        } else {
                            negative = 0;
                            start = 0;
                        }
                        long result = 0L;
                        // The starting threshold works as a marker. The first time result drops
                        // below it, the exact bound limit / 10 replaces it and is checked again. A
                        // drop below the replaced value stops the parse as overflow.
                        long limitBeforeMultiply = -256204778801521550L;
                        while (true) {
                            if (start >= length) {
                                // negative is 1 after a minus sign, so the negative total is
                                // returned as is; otherwise it is negated. Example: "-42" builds
                                // -4, then -42, and returns -42, while "42" builds -42 and returns
                                // 42.
                                if (negative != 0) {
                                    parsed = result;
                                    break parsing;
                                }
                                parsed = -result;
                                break parsing;
                            }
                            int digit = Character.digit((int) value.charAt(start), 10);
                            // Any non-digit ends the loop with parsed = null; this includes a sign
                            // after the first position and spaces.
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMultiply = limit / 10;
                                if (result < limitBeforeMultiply) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            long digitValue = digit;
                            // Compares result * 10 with limit + digit before subtracting, so the
                            // total cannot wrap past the bound. Example: "9223372036854775808"
                            // fails here, while "-9223372036854775808" is accepted because its
                            // limit is Long.MIN_VALUE.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            result = multiplied - digitValue;
                            start++;
                        }
                    }
                }
                parsed = null;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + "'")
                        .toString());
            }
            defaultValue = parsed;
            // The range is inclusive at both ends. A parsed value outside it throws instead of
            // falling back to the default.
            if ((minValue <= defaultValue && defaultValue <= maxValue ? 1 : zero) == 0) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".."
                        + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    public static final String getSystemProperty(String name) {
        int processors = ProcessorInfo.PROCESSOR_COUNT;
        String value = null;
        // A SecurityException from System.getProperty is treated like an absent property and
        // yields null, which makes every getSystem* helper return its default.
        try {
            value = System.getProperty(name);
        } catch (SecurityException ignored) {}
        return value;
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable returns
     * normally, so the caller can handle or report it.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    // Adds to the requested amount, capping at Long.MAX_VALUE; returns the previous amount.
    public static long addCap(AtomicLong requested, long amount) {
        long current;
        long updated;
        do {
            current = requested.get();
            // Example: current 10 with amount 5 stores 15 and returns 10. Current Long.MAX_VALUE -
            // 1 with amount 5 gives a negative sum, so Long.MAX_VALUE is stored instead.
            updated = Long.MAX_VALUE;
            // Long.MAX_VALUE is sticky: once it is reached, no update happens and the method
            // returns it directly.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long sum = current + amount;
            if (sum >= 0L) {
                updated = sum;
            }
        } while (!requested.compareAndSet(current, updated));
        return current;
    }

    // Maps a primitive class to its boxed counterpart; other classes are returned as they are.
    public static final Class getJavaObjectType(KClass type) {
        com.bumptech.glide.manager.b_2.n(type, "<this>");
        // Requires a ClassReference, and any other TypeRef fails the cast. Example: int maps to
        // Integer and void to Void, while String is returned as is.
        Class javaClass = ((ClassReference) type).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    public static final void disposeSafely(Disposable resource) {
        // Calls dispose only on a non-null resource that reports it is not yet disposed; null is
        // ignored.
        if (resource != null) {
            if (!!resource.isDisposed()) {
                resource = null;
            }
            if (resource != null) {
                resource.dispose();
            }
        }
    }

    // Adds an empty animator lasting as long as the longest one, so the set's duration covers all of them.
    public static void playTogether(AnimatorSet set, List animators) {
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            long startDelay = animator.getStartDelay();
            // Start delay counts toward the length. Example: a 300 ms animator with a 100 ms delay
            // and a 200 ms animator give a 400 ms placeholder.
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(totalDuration);
        // Inserts at index 0 of the caller's list, so that list must accept additions, and the
        // caller sees the extra element afterwards.
        animators.add(0, animator);
        set.playTogether(animators);
    }

    // Subtracts the produced amount from the requested one; returns the new amount.
    public static long produced(AtomicLong requested, long amount) {
        long current;
        long updated;
        do {
            current = requested.get();
            // Long.MAX_VALUE stands for an unbounded request and is never reduced.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            updated = current - amount;
            // Producing more than requested is reported through ErrorHooks and clamps the count to
            // 0. Example: requested 3 and produced 5 reports -2 and stores 0.
            if (updated < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + updated));
                updated = 0L;
            }
        } while (!requested.compareAndSet(current, updated));
        // Unlike addCap, this returns the new value, so callers can tell when the request reaches
        // 0.
        return updated;
    }

    public void updateWidget(int widgetId) {
        AppSettings settings = AppSettings.INSTANCE;
        String key = AppSettings.getWidgetLocationKey(widgetId);
        // A widget without a location key triggers a full remote update. Mask 1 forces dataUpdate
        // to true, while skipWidgets stays true, so no per-key jobs are added. With a key, all
        // widgets of that key get one request-type-2 job.
        if (key == null) {
            enqueueRemoteUpdate(this, false, true, 1);
        } else {
            enqueueWidgetUpdate(2, CollectionsKt.toIntArray((List) getWidgetIdsByProvider(App.Companion.getInstance()).get(key)), key);
        }
    }

    // Schedules a one-time and a periodic widget update for the given location key.
    public void enqueueWidgetUpdate(int requestType, int[] widgetIds, String locationKey) {
        String key = locationKey;
        App.Companion app;
        int index;
        OutOfMemoryError oomError;
        Exception error;
        try {
            try {
                // With a null key, the key is read from the first widget id, so all the given ids
                // are taken to share it.
                if (locationKey == null) {
                    AppSettings settings = AppSettings.INSTANCE;
                    key = AppSettings.getWidgetLocationKey(ArraysKt.first(widgetIds));
                }
                app = App.Companion;
                // Unique names append the key, so each location key owns one pending one-time job,
                // and cancelling first replaces any earlier one.
                WorkManager.getInstance(app.getInstance()).cancelUniqueWork("WORK_UNIQUE_WIDGET_UPDATE_NAME" + key);
                WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> builder =
                        new OneTimeWorkRequest.Builder(WidgetUpdateWork.class);
                HashMap map = new HashMap<>();
                WidgetUpdateWork.Companion companion = WidgetUpdateWork.companion;
                WidgetUpdateWork.Companion companion1 = WidgetUpdateWork.companion;
                // Ids are boxed into an Integer array for the w_id entry.
                Integer[] ids = new Integer[widgetIds.length];
                index = 0;
                for (int i = 0; i < widgetIds.length; i++) {
                    ids[i] = widgetIds[i];
                }
                map.put("w_id", ids);
                map.put("request_type", requestType);
                Data data = new Data(map);
                Data.toByteArrayInternal(data);
                WorkRequest.Builder withData = builder.setInputData(data);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                WorkRequest request = ((OneTimeWorkRequest.Builder) withData.setInitialDelay(120000L, unit))
                        .build();
                com.bumptech.glide.manager.b_2.m(request, "Builder(\n               \u2026nit.MILLISECONDS).build()");
                OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
                WorkManager.getInstance(app.getInstance()).beginUniqueWork("WORK_UNIQUE_WIDGET_UPDATE_NAME" + key, ExistingWorkPolicy.REPLACE,
                        oneTimeRequest).enqueue();
            } catch (Exception caught) {
                error = caught;
                return;
            }
        } catch (OutOfMemoryError caught) {
            oomError = caught;
            System.gc();
            return;
        }
        try {
            try {
                Constraints.Builder requirements = new Constraints.Builder();
                requirements.setRequiredNetworkType(NetworkType.CONNECTED);
                // Uses the same timing as the remote periodic job: a 30-minute interval, a
                // 5-minute flex, a 10-second initial delay and a connected network.
                WorkRequest.Builder periodicBuilder = new PeriodicWorkRequest.Builder(
                        WidgetUpdateWork.class, 1800000L, TimeUnit.MILLISECONDS, 300000L, TimeUnit.MILLISECONDS).setInitialDelay(10000L, TimeUnit.MILLISECONDS)
                        .setConstraints(requirements.build());
                HashMap map = new HashMap<>();
                Integer[] ids = new Integer[widgetIds.length];
                // index is still 0 here, so this loop copies every id.
                for (; index < widgetIds.length; index++) {
                    ids[index] = widgetIds[index];
                }
                map.put("w_id", ids);
                // Periodic runs always use request type 1, whatever requestType the one-time job
                // received.
                map.put("request_type", 1);
                Data data = new Data(map);
                Data.toByteArrayInternal(data);
                WorkRequest request = ((PeriodicWorkRequest.Builder) periodicBuilder.setInputData(data))
                        .addTag("WORK_TAG_WIDGET_PRIODIC_UPDATE").build();
                com.bumptech.glide.manager.b_2.m(request, "Builder(\n               \u2026                 .build()");
                PeriodicWorkRequest periodicRequest = (PeriodicWorkRequest) request;
                // The periodic unique name is per key, and e() cancels it once no widget uses the
                // key.
                WorkManager.getInstance(app.getInstance())
                        .enqueueUniquePeriodicWork("WORK_UNIQUE_WIDGET_PERIODIC_UPDATE_TAST" + key, ExistingPeriodicWorkPolicy.KEEP, periodicRequest);
                return;
            } catch (Exception caught) {
                error = caught;
                return;
            }
        } catch (OutOfMemoryError caught) {
            try {
                try {
                    System.gc();
                    return;
                } catch (Exception inner) {
                    error = inner;
                    return;
                }
            } catch (OutOfMemoryError inner) {
                oomError = inner;
            }
        }
        System.gc();
    }

    public void scheduleLocationPush() {
        try {
            // An hourly job whose flex equals its interval, tagged and enqueued under a fixed
            // unique name with policy 2. The other periodic jobs here use policy 1.
            long interval = TimeUnit.HOURS.toMillis(1L);
            Constraints.Builder requirements = new Constraints.Builder();
            requirements.setRequiredNetworkType(NetworkType.CONNECTED);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Class workClass = LocationPushWork.class;
            WorkRequest request = new PeriodicWorkRequest.Builder(workClass,
                    interval, unit, interval, unit).setConstraints(requirements.build()).addTag("WORK_TAG_LOCATION_PUSH")
                    .build();
            com.bumptech.glide.manager.b_2.m(request, "Builder(\n               \u2026AG_LOCATION_PUSH).build()");
            PeriodicWorkRequest periodicRequest = (PeriodicWorkRequest) request;
            WorkManager.getInstance(App.Companion.getInstance())
                    .enqueueUniquePeriodicWork("WORK_UNIQUE_PERIODIC_LOCATION_PUSH", ExistingPeriodicWorkPolicy.UPDATE, periodicRequest);
        } catch (Exception ignored) {} catch (OutOfMemoryError ignored) {
            System.gc();
        }
    }

    public void schedulePeriodicTasks() {
        Constraints.Builder requirementsBuilder = new Constraints.Builder();
        requirementsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints requirements = requirementsBuilder.build();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Runs every 900000 ms (15 minutes) with a 5-minute flex on a connected network. There is
        // no try block here, so scheduling errors reach the caller.
        WorkRequest request = new PeriodicWorkRequest.Builder(
                PeriodicTasksWork.class, 900000L, unit, 300000L, unit).setConstraints(requirements).addTag("WORK_TAG_PERDIC_TAST")
                .build();
        com.bumptech.glide.manager.b_2.m(request, "Builder(\n            Per\u2026AST)\n            .build()");
        PeriodicWorkRequest periodicRequest = (PeriodicWorkRequest) request;
        WorkManager.getInstance(App.Companion.getInstance())
                .enqueueUniquePeriodicWork("WORK_UNIQUE_PERIODIC_CHECK_TAST", ExistingPeriodicWorkPolicy.KEEP, periodicRequest);
    }

    public void publishWeather(Context context, CurrentConditionBean bean, List list, DailyForecastsBean bean1,
            LocationBean bean2) {
        WeatherState state = WeatherState.INSTANCE;
        Resource.Companion companion = Resource.Companion;
        // Current conditions, the hourly list and daily forecasts are wrapped as success
        // resources, while the location is published bare. All four are published before widgets
        // are redrawn and before the notification service starts.
        Resource resource = companion.success(bean);
        WeatherState.currentConditionData.postValue(resource);
        Resource resource1 = companion.success(list);
        WeatherState.hourlyForecastData.postValue(resource1);
        Resource resource2 = companion.success(bean1);
        WeatherState.dailyForecastData.postValue(resource2);
        WeatherState.selectedLocationData.postValue(bean2);
        updateAllWidgets(context, bean, bean1, list, bean2);
        AppSettings settings = AppSettings.INSTANCE;
        // The notification service is started only while the notification switch is on.
        if (AppSettings.isNotificationSwitch()) {
            NotificationService.companion.start(context);
        }
    }

    // Redraws every widget that follows the current location (no location key stored for it).
    public void updateAllWidgets(Context context, CurrentConditionBean bean, DailyForecastsBean bean1, List list,
            LocationBean bean2) {
        // Returns at once when no provider class has any placed widget.
        if (!hasWidgets(context)) {
            return;
        }
        CWeatherWidget21.Companion widget21 = CWeatherWidget21.companion;
        // The same pattern repeats for each provider class: ids from getAppWidgetIds are filtered to those
        // with no location key, and each is redrawn directly from the given data.
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CWeatherWidget21.class));
        ArrayList list1 = new ArrayList<>();
        int length = ids.length;
        int i = 0;
        while (true) {
            int unassigned = 1;
            if (i >= length) {
                break;
            }
            int widgetId = ids[i];
            AppSettings settings = AppSettings.INSTANCE;
            if (AppSettings.getWidgetLocationKey(widgetId) != null) {
                unassigned = 0;
            }
            if (unassigned != 0) {
                list1.add(Integer.valueOf(widgetId));
            }
            i++;
        }
        for (Number number : (ArrayList<Number>) list1) {
            int intValue = number.intValue();
            CWeatherWidget21.Companion companion = CWeatherWidget21.companion;
            CWeatherWidget21.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        CWeatherWidget41.Companion widget41 = CWeatherWidget41.companion;
        int[] ids1 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CWeatherWidget41.class));
        ArrayList list2 = new ArrayList<>();
        for (int widgetId : ids1) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list2.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list2) {
            int intValue = number.intValue();
            CWeatherWidget41.Companion companion = CWeatherWidget41.companion;
            CWeatherWidget41.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        CWeatherWidget42.Companion widget42 = CWeatherWidget42.companion;
        int[] ids2 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CWeatherWidget42.class));
        ArrayList list3 = new ArrayList<>();
        for (int widgetId : ids2) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list3.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list3) {
            int intValue = number.intValue();
            CWeatherWidget42.Companion companion = CWeatherWidget42.companion;
            // This provider receives a different trailing value from the
            // others.
            CWeatherWidget42.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 16);
        }
        NormalWeatherWidget42.Companion normal42 = NormalWeatherWidget42.companion;
        int[] ids3 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NormalWeatherWidget42.class));
        ArrayList list4 = new ArrayList<>();
        for (int widgetId : ids3) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list4.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list4) {
            int intValue = number.intValue();
            NormalWeatherWidget42.Companion companion = NormalWeatherWidget42.companion;
            NormalWeatherWidget42.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        WeatherDailyWidget.Companion daily = WeatherDailyWidget.companion;
        int[] ids4 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherDailyWidget.class));
        ArrayList list5 = new ArrayList<>();
        for (int widgetId : ids4) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list5.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list5) {
            int intValue = number.intValue();
            WeatherDailyWidget.Companion companion = WeatherDailyWidget.companion;
            WeatherDailyWidget.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        WeatherTransparentDailyWidget.Companion transparentDaily = WeatherTransparentDailyWidget.companion;
        int[] ids5 = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, WeatherTransparentDailyWidget.class));
        ArrayList list6 = new ArrayList<>();
        for (int widgetId : ids5) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list6.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list6) {
            int intValue = number.intValue();
            WeatherTransparentDailyWidget.Companion companion = WeatherTransparentDailyWidget.companion;
            WeatherTransparentDailyWidget.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        ClockSenseWidget.Companion clockSense = ClockSenseWidget.companion;
        int[] ids6 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ClockSenseWidget.class));
        ArrayList list7 = new ArrayList<>();
        for (int widgetId : ids6) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list7.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list7) {
            int intValue = number.intValue();
            ClockSenseWidget.Companion companion = ClockSenseWidget.companion;
            ClockSenseWidget.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        AppolloWidget.Companion appollo = AppolloWidget.companion;
        int[] ids7 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, AppolloWidget.class));
        ArrayList list8 = new ArrayList<>();
        for (int widgetId : ids7) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list8.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list8) {
            int intValue = number.intValue();
            AppolloWidget.Companion companion = AppolloWidget.companion;
            AppolloWidget.Companion.updateWidget(context, intValue, bean, bean1, bean2, false, 32);
        }
        HourlyChartWidget.Companion hourlyChart = HourlyChartWidget.companion;
        int[] ids8 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, HourlyChartWidget.class));
        ArrayList list9 = new ArrayList<>();
        for (int widgetId : ids8) {
            AppSettings settings = AppSettings.INSTANCE;
            if ((AppSettings.getWidgetLocationKey(widgetId) == null ? 1 : 0) != 0) {
                list9.add(Integer.valueOf(widgetId));
            }
        }
        for (Number number : (ArrayList<Number>) list9) {
            int intValue = number.intValue();
            HourlyChartWidget.Companion companion = HourlyChartWidget.companion;
            // Only this provider also receives the hourly list.
            HourlyChartWidget.Companion.updateWidget(context, intValue, bean, list, bean1, bean2, false, 64);
        }
    }

    public List getWidgetClasses() {
        // Lists nine provider classes. getWidgetIdsByProvider, hasWidgets and e all iterate this
        // list, so a provider missing from it is ignored by all three.
        ArrayList list = new ArrayList<>();
        list.add(CWeatherWidget21.class);
        list.add(CWeatherWidget41.class);
        list.add(CWeatherWidget42.class);
        list.add(WeatherTransparentDailyWidget.class);
        list.add(NormalWeatherWidget42.class);
        list.add(WeatherDailyWidget.class);
        list.add(ClockSenseWidget.class);
        list.add(AppolloWidget.class);
        list.add(HourlyChartWidget.class);
        return list;
    }

    // Groups the ids of widgets that have a stored location key by that key.
    public Map getWidgetIdsByProvider(Context context) {
        List classes = getWidgetClasses();
        HashMap map = new HashMap<>();
        Iterator iterator = ((ArrayList) classes).iterator();
        while (iterator.hasNext()) {
            for (int widgetId : AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, (Class) iterator.next()))) {
                AppSettings settings = AppSettings.INSTANCE;
                String key = AppSettings.getWidgetLocationKey(widgetId);
                if (key != null) {
                    // Ids from different provider classes with the same key land in one list, so
                    // widgets of two classes set to one location share one entry and one job.
                    List ids = (List) map.get(key);
                    if (ids == null) {
                        ids = new ArrayList<>();
                    }
                    ids.add(Integer.valueOf(widgetId));
                    map.put(key, ids);
                }
            }
        }
        return map;
    }

    // Cancels the periodic update for the key unless some widget still uses it.
    public void cancelPeriodicUpdateIfUnused(String key) {
        // Checks every placed widget of every class. The first one for which b_2.h(key, storedKey)
        // is true makes the method return without cancelling anything.
        for (Class widgetClass : (ArrayList<Class>) getWidgetClasses()) {
            App.Companion app = App.Companion;
            int[] appWidgetIds = AppWidgetManager.getInstance(app.getInstance())
                    .getAppWidgetIds(new ComponentName(app.getInstance(), widgetClass));
            com.bumptech.glide.manager.b_2.m(appWidgetIds, "getInstance(App.instance\u2026nce, clazz)\n            )");
            for (int widgetId : appWidgetIds) {
                AppSettings settings = AppSettings.INSTANCE;
                if (com.bumptech.glide.manager.b_2.h(key, AppSettings.getWidgetLocationKey(widgetId))) {
                    return;
                }
            }
        }
        // Reached only when no widget matched. It cancels only the periodic job, so a pending
        // one-time job for the key is left in place.
        WorkManager.getInstance(App.Companion.getInstance())
                .cancelUniqueWork("WORK_UNIQUE_WIDGET_PERIODIC_UPDATE_TAST" + key);
    }

    public boolean hasWidgets(Context context) {
        com.bumptech.glide.manager.b_2.n(context, "context");
        Iterator iterator = ((ArrayList) getWidgetClasses()).iterator();
        int empty;
        do {
            boolean hasNext = iterator.hasNext();
            empty = 0;
            if (!hasNext) {
                return false;
            }
            // The loop moves past classes with no ids and returns true at the first class that has
            // any. It returns false only after every class turned out empty.
            if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, (Class) iterator.next()))
                    .length == 0) {
                empty = 1;
            }
        } while ((empty ^ 1) == 0);
        return true;
    }

    public void refreshWidgets(Context context) {
        WeatherState state = WeatherState.INSTANCE;
        LocationBean location = WeatherState.selectedLocationData.getValue();
        Resource<CurrentConditionBean> resource = WeatherState.currentConditionData.getValue();
        CurrentConditionBean current;
        if (resource != null) {
            current = resource.getData();
        } else {
            current = null;
        }
        Resource<DailyForecastsBean> resource1 = WeatherState.dailyForecastData.getValue();
        DailyForecastsBean daily;
        if (resource1 != null) {
            daily = resource1.getData();
        } else {
            daily = null;
        }
        Resource<List<HourlyForecastBean>> resource2 = WeatherState.hourlyForecastData.getValue();
        List<HourlyForecastBean> hourly;
        if (resource2 != null) {
            hourly = resource2.getData();
        } else {
            hourly = null;
        }
        // Location-following widgets are redrawn only when the cached location and all three
        // resources hold data; otherwise that step is skipped.
        if (current != null && daily != null && location != null && hourly != null) {
            updateAllWidgets(context, current, daily, hourly, location);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) getWidgetIdsByProvider(App.Companion.getInstance()))
                .entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            ErrorLogger updater = UPDATER;
            WidgetUpdateWork.Companion companion = WidgetUpdateWork.companion;
            WidgetUpdateWork.Companion companion1 = WidgetUpdateWork.companion;
            // Each location key then gets a one-time job with request type 0 through UPDATER, plus
            // its periodic job.
            updater.enqueueWidgetUpdate(0, CollectionsKt.toIntArray(value), key);
        }
    }

    public static final boolean getSystemBoolean(String name, boolean defaultValue) {
        String value = getSystemProperty(name);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other present
        // value, even "1", yields false rather than the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    // Bit 4 of the mask selects the default minimum, bit 8 the default maximum.
    public static int getSystemInt(String name, int defaultValue, int minValue, int maxValue, int mask) {
        // Example: mask 12 checks the range 1..Integer.MAX_VALUE. Both bounds are ints, so a value
        // that passes the range check fits the int cast.
        return (int) getSystemLong(name, defaultValue, (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    public static long getSystemLongPositive(String name, long defaultValue) {
        // Accepts only values of 1 or more; a present value of 0 or below throws.
        return getSystemLong(name, defaultValue, 1L, Long.MAX_VALUE);
    }

    public static final void throwOnFailure(Object result) {
        try {
            // Only an Result.Failure throws its stored exception; any other result, including
            // null, returns normally. The catch only passes the throwable on through rethrow$.
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static String billingResponseName(int code) {
        // Codes 0 to 8 and 10000 to 10003 have names; every other code, negative ones included,
        // gives UNKNOWN.
        switch (code) {
            case 0:
                return "OK";
            case 1:
                return "USER_CANCELED";
            case 2:
                return "ACCOUNT_ERROR";
            case 3:
                return "BILLING_UNAVAILABLE";
            case 4:
                return "ITEM_UNAVAILABLE";
            case 5:
                return "DEVELOPER_ERROR";
            case 6:
                return "ERROR";
            case 7:
                return "ITEM_ALREADY_OWNED";
            case 8:
                return "ITEM_NOT_OWNED";
            default:
                switch (code) {
                    case 10000:
                        return "SERVICE_NOT_CONNECTED";
                    case 10001:
                        return "EXCEPTION";
                    case 10002:
                        return "WRONG_SIGNATURE";
                    case 10003:
                        return "NULL_INTENT";
                    default:
                        return "UNKNOWN";
                }
        }
    }

    // Returns the index of the value, or the bitwise complement of its insertion point.
    public static int binarySearch(int[] array, int size, int value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // + binds before >>>, so this is (low + high) >>> 1. The unsigned shift keeps the
            // midpoint correct even if the sum overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                mid++;
                low = mid;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            mid--;
            high = mid;
        }
        // Example: array {1, 3, 5}, size 3, value 4. mid 1 (3 < 4) sets low to 2, then mid 2 (5 >
        // 4) sets high to 1, so ~2 = -3 is returned and ~(-3) gives back insertion point 2. Only
        // the first size elements are searched, and they must be sorted.
        return ~low;
    }

    public static int binarySearch(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // Same search as the int version, applied to long values; a negative result is again
            // the complement of the insertion point.
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                mid++;
                low = mid;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            mid--;
            high = mid;
        }
        return ~low;
    }

    public static final int compareValues(Comparable first, Comparable second) {
        // Identical references, including two nulls, compare as equal, and null sorts before any
        // non-null value.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static final Object createFailure(Throwable exception) {
        // Wraps the exception so it can travel as a result value, as launch does when passing it
        // to resumeWith. throwOnFailure unwraps it again.
        com.bumptech.glide.manager.b_2.n(exception, "exception");
        return new Result.Failure(exception);
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics from Resources.getSystem rather than a context's, and
        // the cast drops the fractional part.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean equal(Object first, Object second) {
        // Two nulls are equal, and a null first argument never equals a non-null second one.
        return first == second || first != null && first.equals(second);
    }

    public static final int getPendingIntentFlags() {
        // Chooses between two flag values by SDK level, with 31 as the cutoff.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    // Rounds the capacity up so the int array fills an allocation of 2^n - 12 bytes.
    public static int idealIntArraySize(int size) {
        // Example: size 5 is 20 bytes, which fits 32 - 12 = 20, so it stays 5. Size 6 is 24 bytes,
        // rounded up to 64 - 12 = 52, giving 13. A byte count above every candidate is returned
        // unchanged.
        int bytes = size * 4;
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
                bytes = candidate;
                break;
            }
        }
        return bytes / 4;
    }

    // Rounds the capacity up so the long array fills an allocation of 2^n - 12 bytes.
    public static int idealLongArraySize(int size) {
        // Example: size 1 is 8 bytes, rounded up to 20, giving 2. Size 3 is 24 bytes, rounded up
        // to 52, giving 6.
        int bytes = size * 8;
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
                bytes = candidate;
                break;
            }
        }
        return bytes / 8;
    }

    public static boolean isEditable(EditText text) {
        // Input type 0 counts as not editable; any other value counts as editable.
        return text.getInputType() != 0;
    }

    public boolean refreshWidget(Context context) {
        AppSettings settings = AppSettings.INSTANCE;
        // Acts as the gate for enqueueRemoteUpdate: true when the notification switch is on or
        // hasWidgets finds any placed widget.
        return AppSettings.isNotificationSwitch() || hasWidgets(context);
    }

    // Names other callers use for the members above.
    public static int pendingIntentFlags() {
        return getPendingIntentFlags();
    }

    public static void update() {
        enqueueRemoteUpdate(INSTANCE, false, false, 3);
    }

    public static void report() {
        enqueueRemoteUpdate(INSTANCE, false, false, 3);
    }

    public static void report(ErrorLogger logger, boolean dataUpdate, boolean skipWidgets, int mask) {
        enqueueRemoteUpdate(logger, dataUpdate, skipWidgets, mask);
    }

    public static void refresh(ErrorLogger logger, boolean dataUpdate, boolean skipWidgets, int mask) {
        enqueueRemoteUpdate(logger, dataUpdate, skipWidgets, mask);
    }

    public void refresh(Context context) {
        refreshWidgets(context);
    }

    public void reload(Context context) {
        refreshWidgets(context);
    }

    public void enqueuePeriodicCheck() {
        schedulePeriodicTasks();
    }

    public static void dispose(Disposable resource) {
        disposeSafely(resource);
    }

    public static void disposeQuietly(Disposable resource) {
        disposeSafely(resource);
    }

    public static void log(Throwable error) {
        android.util.Log.e("ErrorLogger", "caught", error);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked generic cast lets any Throwable, checked ones included, be thrown without
        // a throws clause. The declared RuntimeException return is never reached.
        throw (T) thrown;
    }
}
