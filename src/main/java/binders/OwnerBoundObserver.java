package binders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evbebex.weatherapi.locations.LocationBean;

import app.weather.holders.DailyForecastHolder;

/**
 * Observer of the page's location on the home daily card: the days are redrawn in the new
 * location's time zone.
 */
public final class OwnerBoundObserver implements Observer<LocationBean> {
    public final DailyForecastHolder holder;
    public final LifecycleOwner owner;

    public OwnerBoundObserver(DailyForecastHolder holder, LifecycleOwner owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onChanged(LocationBean location) {
        if (location != null) {
            holder.updateForecasts();
        }
    }
}
