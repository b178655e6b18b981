/*
 * Pushes one set of fetched weather (current conditions, a daily forecast, a location and an
 * hourly list) to the home-screen widgets whose ids the WidgetUpdateWork holds. For each held id,
 * run asks AppWidgetManager for the ids bound to each of nine widget provider classes in turn. It
 * searches each list linearly and, on a match, calls that provider's Companion.updateWidget with
 * the data. The nine checks are independent, so an id is passed to every provider whose list
 * contains it and is skipped when none does.
 */
package app.weather.task;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.CWeatherWidget21;
import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.NormalWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

/**
 * Construction does no work; all widget calls happen in run, on whatever thread executes it.
 */
public final class WidgetRefreshTask implements Runnable {

    public final WidgetUpdateWork widgetWork;
    public final Context context;
    public final CurrentConditionBean conditionModel;
    public final DailyForecastsBean dailyForecastModel;
    public final LocationBean locationModel;
    /**
     * Read only by the hourly chart widget; the other eight providers receive the current
     * condition, daily forecast and location without it.
     */
    public final List houlyModels;

    public WidgetRefreshTask(WidgetUpdateWork widgetWork, Context context, CurrentConditionBean conditionModel, DailyForecastsBean dailyForecastModel, LocationBean locationModel, List houlyModels) {
        this.widgetWork = widgetWork;
        this.context = context;
        this.conditionModel = conditionModel;
        this.dailyForecastModel = dailyForecastModel;
        this.locationModel = locationModel;
        this.houlyModels = houlyModels;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int[] widgetIds;
        // Each of these variables holds the id found in one provider's list, or null for no match.
        // number5 and number7 are reused later for the hourly chart and Appollo searches, which is
        // harmless because every search writes its variable on both the hit path and the miss
        // path.
        Number number;
        Number number2;
        Number number3;
        Number number4;
        Number number5;
        Number number6;
        Number number7;
        WidgetUpdateWork work = this.widgetWork;
        Context context = this.context;
        CurrentConditionBean conditionModel = this.conditionModel;
        DailyForecastsBean dailyForecastModel = this.dailyForecastModel;
        LocationBean locationModel = this.locationModel;
        List houlyModels = this.houlyModels;
        // These checks throw before any widget is touched if a captured value is null, so a run
        // either starts with complete data or changes nothing.
        Intrinsics.checkNotNullParameter(work, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(conditionModel, "$conditionModel");
        Intrinsics.checkNotNullParameter(dailyForecastModel, "$dailyForecastModel");
        Intrinsics.checkNotNullParameter(locationModel, "$locationModel");
        Intrinsics.checkNotNullParameter(houlyModels, "$houlyModels");
        int index = 0;
        widgetIds = work.appWidgetIds;
        // With a null id array, run does nothing and never queries AppWidgetManager.
        if (widgetIds != null) {

            // For every requested id, refresh whichever widget provider owns it
            int length = widgetIds.length;
            // Outer loop over the worker's ids. For an array of n ids the body issues nine
            // getAppWidgetIds queries per id, 9n in total, because the provider lists are fetched
            // again on every pass.
            while (index < length){
                number = null;
                int widgetId = widgetIds[index];


                // Example: if the worker holds ids {7, 12} and this provider reports {3, 7}, the
                // search below sets number2 to 7 and updateWidget runs for 7. On the pass for 12
                // it finds nothing and this provider is skipped.
                int[] ids21 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CWeatherWidget21.class));

                int length2 = ids21.length;
                int i2 = 0;
                while (true) {
                    // Reaching the end of the list without a hit records no match; an empty list
                    // from the manager lands here at once.
                    if (i2 >= length2) {
                        number2 = null;
                        break;
                    }
                    int i3 = ids21[i2];
                    // Stops at the first equal id, so duplicates in the provider's list still
                    // cause only one update.
                    if (i3 == widgetId) {
                        number2 = Integer.valueOf(i3);
                        break;
                    }
                    i2++;
                }
                // The call receives the matched id, which equals widgetId, plus the shared data
                // and the same trailing false and 32 used by the next seven providers.
                if (number2 != null) {
                    int intValue = number2.intValue();
                    CWeatherWidget21.Companion.updateWidget(context, intValue, conditionModel, dailyForecastModel, locationModel, false, 32);
                }
                // The same search repeats for CWeatherWidget41; a hit in an earlier provider does
                // not stop this check or any later one.
                int[] ids41 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CWeatherWidget41.class));

                int length3 = ids41.length;
                int i4 = 0;
                while (true) {
                    if (i4 >= length3) {
                        number3 = null;
                        break;
                    }
                    int i5 = ids41[i4];
                    if (i5 == widgetId) {
                        number3 = Integer.valueOf(i5);
                        break;
                    }
                    i4++;
                }

                if (number3 != null) {
                    int intValue2 = number3.intValue();
                    CWeatherWidget41.Companion.updateWidget(context, intValue2, conditionModel, dailyForecastModel, locationModel, false, 32);
                }

                int[] ids42 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CWeatherWidget42.class));

                int length4 = ids42.length;
                int i6 = 0;
                while (true) {
                    if (i6 >= length4) {
                        number4 = null;
                        break;
                    }
                    int i7 = ids42[i6];
                    if (i7 == widgetId) {
                        number4 = Integer.valueOf(i7);
                        break;
                    }
                    i6++;
                }


                if (number4 != null) {
                    int intValue3 = number4.intValue();
                    CWeatherWidget42.Companion.updateWidget(context, intValue3, conditionModel, dailyForecastModel, locationModel, false, 32);
                }
                // number5 is consumed right below, before the hourly chart search reuses it
                // further down. Moving this update after that search would act on the wrong
                // result.
                int[] idsNormal42 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NormalWeatherWidget42.class));

                int length5 = idsNormal42.length;
                int i8 = 0;
                while (true) {
                    if (i8 >= length5) {

                        number5 = null;
                        break;
                    }
                    int i9 = idsNormal42[i8];
                    if (i9 == widgetId) {
                        number5 = Integer.valueOf(i9);
                        break;
                    }
                    i8++;
                }
                if (number5 != null) {
                    int intValue4 = number5.intValue();
                    NormalWeatherWidget42.Companion.updateWidget(context, intValue4, conditionModel, dailyForecastModel, locationModel, false, 32);
                }
                int[] idsDaily = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherDailyWidget.class));

                int length6 = idsDaily.length;
                int i10 = 0;
                while (true) {
                    if (i10 >= length6) {
                        number6 = null;
                        break;
                    }
                    int i11 = idsDaily[i10];
                    if (i11 == widgetId) {
                        number6 = Integer.valueOf(i11);
                        break;
                    }
                    i10++;
                }

                if (number6 != null) {
                    int intValue5 = number6.intValue();
                    WeatherDailyWidget.Companion.updateWidget(context, intValue5, conditionModel, dailyForecastModel, locationModel, false, 32);
                }
                // number7 is read right below and then reused by the Appollo search, which
                // overwrites it on both hit and miss.
                int[] idsTransparentDaily = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherTransparentDailyWidget.class));

                int length7 = idsTransparentDaily.length;
                int i12 = 0;
                while (true) {
                    if (i12 >= length7) {
                        number7 = null;
                        break;
                    }
                    int i13 = idsTransparentDaily[i12];
                    if (i13 == widgetId) {
                        number7 = Integer.valueOf(i13);
                        break;
                    }
                    i12++;
                }


                if (number7 != null) {
                    int intValue6 = number7.intValue();
                    WeatherTransparentDailyWidget.Companion.updateWidget(context, intValue6, conditionModel, dailyForecastModel, locationModel, false, 32);
                }



                // The ClockSense search writes the number variable that was set to null at the top
                // of the pass.
                int[] idsClockSense = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ClockSenseWidget.class));

                int length8 = idsClockSense.length;
                int i14 = 0;
                while (true) {
                    if (i14 >= length8) {
                        number = null;
                        break;
                    }
                    int i15 = idsClockSense[i14];
                    if (i15 == widgetId) {
                        number = Integer.valueOf(i15);
                        break;
                    }
                    i14++;
                }

                if (number != null) {
                    int intValue7 = number.intValue();
                    ClockSenseWidget.Companion.updateWidget(context, intValue7, conditionModel, dailyForecastModel, locationModel, false, 32);
                }



                int[] idsAppollo = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, AppolloWidget.class));

                int length9 = idsAppollo.length;
                int i16 = 0;
                while (true) {
                    if (i16 >= length9) {
                        // Overwriting number7 on a miss is what keeps the
                        // WeatherTransparentDailyWidget result from leaking into the Appollo
                        // update.
                        number7 = null;

                        break;
                    }
                    int i17 = idsAppollo[i16];
                    if (i17 == widgetId) {
                        number7 = Integer.valueOf(i17);
                        break;
                    }
                    i16++;
                }
                if (number7 != null) {
                    int intValue8 = number7.intValue();
                    AppolloWidget.Companion.updateWidget(context, intValue8, conditionModel, dailyForecastModel, locationModel, false, 32);
                }
                // This is the last provider checked, and the only one whose update also takes the
                // hourly list.
                int[] idsHourlyChart = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, HourlyChartWidget.class));


                int length10 = idsHourlyChart.length;
                int i18 = 0;
                while (true) {
                    if (i18 >= length10) {
                        number5 = null;
                        break;
                    }
                    int i19 = idsHourlyChart[i18];
                    if (i19 == widgetId) {
                        number5 = Integer.valueOf(i19);
                        break;
                    }
                    i18++;
                }
                if (number5 != null) {
                    int intValue9 = number5.intValue();
                    // Unlike the other calls, this one takes houlyModels between the condition and
                    // the forecast, and ends with 64 instead of 32.
                    HourlyChartWidget.Companion.updateWidget(context, intValue9, conditionModel, houlyModels, dailyForecastModel, locationModel, false, 64);
                }
                // Advances to the next held id; the provider checks above start again from the
                // beginning for it.
                index++;
            }
        }
    }
}
