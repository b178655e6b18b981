package ui.listeners;

import android.view.View;

import app.drawer.HourlyOptionsSheet;
import app.hourlyforecast.HourlyClickListener;
import app.hourlyforecast.HourlyForecastItem;

/**
 * Click listener shared by several views, picked by kind: 6 closes the chart-type sheet, 9 hands an hour of the
 * hourly list to its click listener.
 */
public final class NativeViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NativeViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                ((HourlyOptionsSheet) target).dismiss();
                return;
            default: {
                HourlyForecastItem item = (HourlyForecastItem) target;
                HourlyClickListener listener = item.listenerRef != null ? item.listenerRef.get() : null;
                if (listener != null) {
                    listener.onForecastClick(item.forecast);
                }
            }
        }
    }
}
