package binders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evbebex.weatherapi.locations.LocationBean;

import app.weather.holders.DailyForecastHolder;

/**
 * Observer of the page's location on the home daily card (kind 3): the days are redrawn in the new
 * location's time zone.
 */
public final class OwnerBoundObserver implements Observer<LocationBean> {
    public final DailyForecastHolder holder;
    public final LifecycleOwner owner;
    public final int kind;

    public OwnerBoundObserver(DailyForecastHolder holder, LifecycleOwner owner, int kind) {
        this.holder = holder;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(LocationBean location) {
        if (location != null) {
            holder.updateForecasts();
        }
    }
}
