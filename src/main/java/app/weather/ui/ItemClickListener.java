/*
 * Shared click listener in which kind 0 sends position and DailyForecastItemBean to
 * DailyForecastAdapter2's onItemClick. Any other kind sends position and HourlyForecastBean to
 * HourlyPrecipAdapter's click listener. A null callback means the click is ignored.
 */
package app.weather.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import app.weather.holders.HourlyPrecipAdapter;
import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;
    public final Object item;

    /**
     * The adapter and item must be the types that kind selects, or onClick fails with a cast
     * error.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DailyForecastAdapter2 adapter = (DailyForecastAdapter2) this.owner;
                DailyForecastItemBean bean = (DailyForecastItemBean) this.item;
                Function2 callback = adapter.onItemClick;
                if (callback != null) {
                    callback.invoke(this.position, bean);
                }
                return;
            }
            // Every kind other than 0 is treated as the hourly precipitation adapter.
            default: {
                HourlyPrecipAdapter adapter = (HourlyPrecipAdapter) this.owner;
                HourlyForecastBean bean = (HourlyForecastBean) this.item;
                Function2 callback = adapter.getClickListener();
                if (callback != null) {
                    callback.invoke(this.position, bean);
                }
                return;
            }
        }
    }
}
