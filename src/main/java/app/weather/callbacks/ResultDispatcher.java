/*
 * Another multi-interface callback holder: static instances fix a kind and each method switches on
 * it, except onSuccess, accept and extractValue, which ignore it. Its apply branches read rows
 * from a ResultBean, execute a SupportDatabase, or turn every transport context that has at least
 * one event into an EventContext; combineAll assembles a WeatherDataSet from four parts and
 * consume can start BriefActivity with one. parseJson picks between two JsonParser entry points by
 * kind.
 */
package app.weather.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import com.bumptech.glide.manager.b_2;
import com.evbebex.ad.view.NativeView;
import com.evbebex.weather.App;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

import arch.ActionListener;
import codecs.Priorities;
import contexts.BasicEventContext;
import contexts.EventContext;
import data.Result;
import app.widget.config.WidgetSettingsFragment;
import dispatch.Dispatch;
import callbacks.Notifier;
import callbacks.Provider;
import functions.Consumer;
import functions.Supplier;
import json.JsonParser;
import maps.SimpleMap;
import reflect.Property;
import remote.FetchResult;
import sqlite.ResultBean;
import sqlite.SupportDatabase;
import tasks.Loader;
import transport.PayloadFormat;
import transport.Priority;

import java.util.ArrayList;
import java.util.List;

/** Shared callback object; {@link #kind} selects which behaviour each method runs. */
public final class ResultDispatcher implements ActionListener, Dispatch.Callback, Result.Callback, Notifier.Receiver,
        JsonParser.Parser, Consumer, Supplier, Loader {

    public static final ResultDispatcher DISPATCH_0 = new ResultDispatcher(0);
    public static final ResultDispatcher DISPATCH_1 = new ResultDispatcher(1);
    public static final ResultDispatcher DISPATCH_2 = new ResultDispatcher(2);
    public static final ResultDispatcher DISPATCH_3 = new ResultDispatcher(3);
    public static final ResultDispatcher DISPATCH_4 = new ResultDispatcher(4);
    public static final ResultDispatcher DISPATCH_5 = new ResultDispatcher(5);
    public static final ResultDispatcher DISPATCH_6 = new ResultDispatcher(6);
    public static final ResultDispatcher DISPATCH_9 = new ResultDispatcher(9);
    public static final ResultDispatcher DISPATCH_10 = new ResultDispatcher(10);
    public static final ResultDispatcher DISPATCH_11 = new ResultDispatcher(11);
    public static final ResultDispatcher DISPATCH_12 = new ResultDispatcher(12);
    public static final ResultDispatcher DISPATCH_13 = new ResultDispatcher(13);
    public static final ResultDispatcher DISPATCH_14 = new ResultDispatcher(14);
    public static final ResultDispatcher DISPATCH_15 = new ResultDispatcher(15);
    public static final ResultDispatcher DISPATCH_16 = new ResultDispatcher(16);
    /**
     * Kinds without a case in a method use its default branch; no static instance has kind 7, so
     * parseJson's parseList branch runs only for an instance built with new ResultDispatcher(7).
     */
    public final int kind;

    public ResultDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object parseJson(JsonReader reader) {
        switch (kind) {
            case 7:
                return JsonParser.parseList(reader);
            default:
                return JsonParser.parse(reader);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        FetchResult result = (FetchResult) value;
        Property<Object>[] properties = WidgetSettingsFragment.delegatedProperties;
        try {
            b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public final void consume(Object value) {
        switch (kind) {
            case 9: {
                Throwable error = (Throwable) value;
                int state = NativeView.loadState;
                return;
            }
            case 10: {
                Throwable error = (Throwable) value;
                int state = NativeView.loadState;
                return;
            }
            case 11: {
                Throwable error = (Throwable) value;
                return;
            }
            default: {
                WeatherDataSet set = (WeatherDataSet) value;
                BriefActivity.Companion companion = BriefActivity.Companion;
                App app = App.Companion.getApp();
                b_2.m(set, "it");
                companion.start(app, set);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((ResultBean) value).getRows();
            case 1:
                return ((SupportDatabase) value).execute();
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) value;
                PayloadFormat format = Dispatch.DEFAULT_FORMAT;
                // The join keeps only contexts that some event references, and distinct removes
                // the repeats the join creates: a context with five events appears once, one with
                // none not at all. Rows are converted by DISPATCH_3, so the column order here must
                // match what case 3 reads.
                return (List) Dispatch.mapCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), DISPATCH_3);
            }
            case 3: {
                Cursor cursor = (Cursor) value;
                PayloadFormat format = Dispatch.DEFAULT_FORMAT;
                ArrayList list = new ArrayList<>();
                // Columns: 1 = backend name, 2 = priority, 3 = Base64 extras
                while (cursor.moveToNext()) {
                    EventContext.Builder builder = EventContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    Priority priority = Priorities.fromValue(cursor.getInt(2));
                    // The builder from EventContext.builder() must be a BasicEventContext.Builder,
                    // because priority and extras are set directly on its fields; another builder
                    // type would throw ClassCastException.
                    BasicEventContext.Builder contextBuilder = (BasicEventContext.Builder) builder;
                    contextBuilder.priority = priority;
                    String string = cursor.getString(3);
                    // A null extras column stays null instead of becoming an empty array; flag 0
                    // is Base64.DEFAULT, and text that is not valid Base64 makes decode throw
                    // IllegalArgumentException.
                    contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    list.add(contextBuilder.build());
                }
                return list;
            }
            default:
                // True when the cursor moved onto a row, false at the end; the cursor stays
                // positioned there for the caller.
                return ((Cursor) value).moveToNext();
        }
    }

    @Override
    public final void accept(Provider provider) {}

    @Override
    public final String extractValue(Object value) {
        ApplicationInfo applicationInfo = ((Context) value).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object combineAll(Object first, Object second, Object third, Object fourth) {
        switch (kind) {
            case 13: {
                CurrentConditionBean currentConditionBean = (CurrentConditionBean) first;
                List list = (List) second;
                DailyForecastsBean dailyForecastsBean = (DailyForecastsBean) third;
                LocationBean locationBean = (LocationBean) fourth;
                DailyBriefWeatherService.Companion companion = DailyBriefWeatherService.Companion;
                b_2.n(currentConditionBean, "t1");
                b_2.n(list, "t2");
                b_2.n(dailyForecastsBean, "t3");
                b_2.n(locationBean, "t4");
                return new WeatherDataSet(currentConditionBean, list, dailyForecastsBean, locationBean);
            }
            case 15: {
                LocationBean locationBean = (LocationBean) first;
                CurrentConditionBean currentConditionBean = (CurrentConditionBean) second;
                List list = (List) third;
                DailyForecastsBean dailyForecastsBean = (DailyForecastsBean) fourth;
                SimpleMap<String, Long> updateTimes = RemoteUpdateWork.updateTimes;
                b_2.n(locationBean, "locationModel");
                b_2.n(currentConditionBean, "conditionModel");
                b_2.n(list, "hourlyModels");
                b_2.n(dailyForecastsBean, "dailyForecastModel");
                return new WeatherDataSet(currentConditionBean, list, dailyForecastsBean, locationBean);
            }
            default: {
                LocationBean locationBean = (LocationBean) first;
                CurrentConditionBean currentConditionBean = (CurrentConditionBean) second;
                List list = (List) third;
                DailyForecastsBean dailyForecastsBean = (DailyForecastsBean) fourth;
                SimpleMap<String, Long> updateTimes = RemoteUpdateWork.updateTimes;
                b_2.n(locationBean, "locationModel");
                b_2.n(currentConditionBean, "conditionModel");
                b_2.n(list, "hourlyModels");
                b_2.n(dailyForecastsBean, "dailyForecastModel");
                return new WeatherDataSet(currentConditionBean, list, dailyForecastsBean, locationBean);
            }
        }
    }
}
