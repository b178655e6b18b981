package callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.weather.holders.DailyForecastHolder;

/**
 * Observer of the daily card's day count setting on the home daily card (kind 6): a new value goes to
 * the adapter and the card redraws its days.
 */
public final class OwnerObserver implements Observer<Integer> {
    public final DailyForecastHolder holder;
    public final LifecycleOwner owner;
    public final int kind;

    public OwnerObserver(DailyForecastHolder holder, LifecycleOwner owner, int kind) {
        this.holder = holder;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Integer dailyType) {
        if (dailyType != null && dailyType != holder.adapter.dailyType) {
            holder.adapter.dailyType = dailyType;
            holder.updateForecasts();
        }
    }
}
