/*
 * Runnable whose kind decides how its untyped target is used. Kinds 0 and 1 treat it as a Context
 * and update a CWeatherWidget41 or a NormalWeatherWidget42 for the stored widget id. Any other
 * kind treats it as an AsyncCallbacks.ResultCallback and passes the stored int to deliver().
 */
package app.widget;

import android.content.Context;

import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.NormalWeatherWidget42;

import async.AsyncCallbacks;

public final class WidgetRefreshRunnable implements Runnable {
    public final int kind;
    /**
     * The constructor accepts any object, so the caller must pair each kind with a matching
     * target; a mismatch fails with ClassCastException only when run() executes.
     */
    public final Object target;
    public final int appWidgetId;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) this.target;
                int appWidgetId = this.appWidgetId;
                CWeatherWidget41.Companion companion = CWeatherWidget41.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                CWeatherWidget41.Companion companion2 = CWeatherWidget41.Companion;
                CWeatherWidget41.Companion.updateWidget(context, appWidgetId, null, null, null, false, 28);
                return;
            }
            case 1: {
                Context context = (Context) this.target;
                int appWidgetId = this.appWidgetId;
                NormalWeatherWidget42.Companion companion = NormalWeatherWidget42.Companion;
                com.bumptech.glide.manager.b_2.n(context, "$context");
                NormalWeatherWidget42.Companion companion2 = NormalWeatherWidget42.Companion;
                NormalWeatherWidget42.Companion.updateWidget(context, appWidgetId, null, null, null, false, 28);
                return;
            }
            default:
                ((AsyncCallbacks.ResultCallback) this.target).deliver(this.appWidgetId);
                return;
        }
    }

    public WidgetRefreshRunnable(Object target, int appWidgetId, int kind) {
        this.kind = kind;
        this.target = target;
        this.appWidgetId = appWidgetId;
    }
}
