/* Members of app.dispatch.CallbackDispatcher written against library internals (Crashlytics report sender,
 * Firebase transport event store) that can't compile against the public API.
 * Moved here unchanged from CallbackDispatcher.java so the rest of it builds; this file stays on the left-out list. */
package app.dispatch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.manager.b_2;
import com.channel.weather.forecast.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.snackbar.Snackbar;
import com.evbebex.flexiableadapter.ui.common.SmoothScrollLinearLayoutManager;
import com.evbebex.weather.databinding.ItemHolderSunAndMoonBinding;
import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.RainViewBean;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.Status;
import com.evbebex.weather.ui.city.SearchViewModel;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.views.SunRiseSetView;
import com.evbebex.weather.work.LocationPushWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import adapters.DiffItem;
import callbacks.ConsumerDispatcher;
import collections.ViewUtils;
import app.drawer.ConsentFragment;
import crashlytics.CrashReport;
import crashlytics.ReportSender;
import crashlytics.TaskExecutors;
import events.LocationEvent;
import events.StatusEvent;
import functions.ValueConsumer;
import handlers.ErrorHandlers;
import helpers.ContextUtils;
import app.weather.holders.AqiHolder;
import app.weather.holders.BaseWeatherViewHolder;
import app.weather.holders.CurrentWeatherHolder;
import app.weather.holders.DailyForecastHolder;
import app.weather.holders.SunAndMoonHolder;
import app.weather.holders.WindHolder;
import app.hourlyforecast.HourlyForecastFragment;
import app.hourlyforecast.HourlyForecastItem;
import app.hourlyforecast.HourlyItemClickHandler;
import app.hourlyforecast.HourlySectionAdapter;
import app.hourlyforecast.HourlySectionHeaderItem;
import ui.listeners.NativeViewClickListener;
import metrics.DroppedEvent;
import radar.RainRadarFragment;
import reactive.ApiCall;
import reflect.KProperty;
import app.weather.WeatherRepository;
import results.PushResult;
import schedulers.UiSchedulers;
import app.search.SearchCityFragment;
import settings.AppSettings;
import app.di.WeatherState;
import tasks.FailureListener;
import tasks.ResultSource;
import tasks.TaskContinuation;
import tasks.TaskResult;
import threads.MainThreadPoster;
import app.util.DateFormatter;
import app.util.WeatherIconMapper;
import app.widget.config.WidgetConfigActivity;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Each method branches on kind and casts target to the type that branch expects.
 */
final class CallbackDispatcherInternals {
    @Override
    public final Object then(TaskResult task) {
        // Kind 2 returns Boolean true when the task succeeded and false when it failed. The
        // default branch copies the task's result or exception into the ResultSource target and
        // returns null.
        switch (kind) {
            case 2: {
                // A null target fails here with NullPointerException, since the cast alone lets
                // null through.
                Objects.requireNonNull((ReportSender) target);
                boolean z = true;
                if (task.isSuccessful()) {
                    CrashReport crashReport = (CrashReport) task.getResult();
                    b_2 logger = b_2.h;
                    logger.s(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(crashReport.getId()).toString());
                    File file = crashReport.getFile();
                    // The result stays true even when the file cannot be deleted, because success
                    // depends only on the task.
                    if (file.delete()) {
                        logger.s(new StringBuilder("Deleted report file: ").append(file.getPath())
                                .toString());
                    } else {
                        logger.y(new StringBuilder("Crashlytics could not delete report file: ")
                                .append(file.getPath()).toString(), null);
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            default: {
                ResultSource source = (ResultSource) target;
                ExecutorService executor = TaskExecutors.EXECUTOR;
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task that carries no exception ends in NullPointerException instead
                    // of setting a null exception.
                    Objects.requireNonNull(exception);
                    source.setException(exception);
                }
                return null;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 groups cursor rows into the target map; any other kind records dropped-event
        // counts on the target Store. Both branches return null.
        switch (kind) {
            case 0: {
                Map map = (Map) target;
                Cursor cursor = (Cursor) obj;
                // Reads every row from the cursor's current position to its end.
                while (cursor.moveToNext()) {
                    // The id is boxed to a Long, so the map's keys are Long values.
                    long id = cursor.getLong(0);
                    Set set = (Set) map.get(id);
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(id, set);
                    }
                    // Column 0 picks the set, and columns 1 and 2 become one entry in it.
                    set.add(new Store.Entry(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
            default: {
                Store store = (Store) target;
                Cursor cursor = (Cursor) obj;
                Objects.requireNonNull(store);
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String source = cursor.getString(1);
                    // Column 0 is the count and column 1 the source, recorded with reason
                    // MAX_RETRIES_REACHED.
                    store.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, source);
                }
                return null;
            }
        }
    }
}
