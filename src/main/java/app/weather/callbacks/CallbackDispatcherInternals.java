/* Member of app.weather.callbacks.CallbackDispatcher written against library internals (Crashlytics JSON
 * parsers) that can't compile against the public API.
 * Moved here unchanged from CallbackDispatcher.java so the rest of it builds; this file stays on the left-out list. */
package app.weather.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.util.JsonReader;
import com.bumptech.glide.manager.b_2;
import com.google.firebase.FirebaseCommonRegistrar;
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
import arch.ActionListener;
import data.Result;
import dispatch.Dispatch;
import functions.Consumer;
import functions.Mapper;
import functions.Supplier;
import json.JsonParser;
import loading.LoadResult;
import app.location.WeatherPagerFragment;
import maps.SimpleMap;
import app.display.PreferenceHelper;
import reflect.Property;
import remote.FetchResult;
import report.Event;
import serialization.EventSerializer;
import sqlite.ResultBean;
import streams.Combiner;
import streams.Transformer;
import tasks.ContinuationListener;
import tasks.Loader;
import tasks.Task;
import tasks.TaskResults;
import transport.PayloadFormat;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Holds one parseJson method, which hands an android.util.JsonReader to one of two JsonParser
 * entry points chosen by the value of kind.
 */
final class CallbackDispatcherInternals {
    @Override
    public final Object parseJson(JsonReader reader) {
        // The switch looks at kind alone. The reader is passed on untouched, so whichever parser
        // runs starts at the reader's current position and advances it.
        switch (kind) {
            case 4:
                // Kind 4 is the only value routed to parseList, and its result goes back as a
                // plain Object, as the default branch's does.
                return JsonParser.parseList(reader);
            default:
                // Every kind other than 4, including negative or unknown values, falls through to
                // JsonParser.parse, and its result is returned unchanged.
                return JsonParser.parse(reader);
        }
    }
}
