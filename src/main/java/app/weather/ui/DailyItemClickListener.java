/*
 * On click, forwards the captured position and forecast item to the adapter's onItemClick
 * callback. It does nothing when no callback is set.
 */
package app.weather.ui;

import android.view.View;

import com.evbebex.weatherapi.forecast.DailyForecastItemBean;

import kotlin.jvm.functions.Function2;

public final class DailyItemClickListener implements View.OnClickListener {
    public final DailyForecastAdapter2 owner;
    public final int position;
    public final DailyForecastItemBean item;

    public DailyItemClickListener(DailyForecastAdapter2 adapter, int position, DailyForecastItemBean item) {
        this.owner = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one assigned after the listener was created still
        // receives the click.
        Function2 callback = this.owner.onItemClick;
        if (callback != null) {
            callback.invoke(this.position, this.item);
        }
    }
}
