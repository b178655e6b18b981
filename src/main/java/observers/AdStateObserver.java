package observers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.weather.holders.BaseWeatherViewHolder;

/**
 * Observer of the ad-free state on the home ad cards (kind 4: first ad card, 5: second ad card): once
 * the user is ad-free the card hides.
 */
public final class AdStateObserver implements Observer<Boolean> {
    public final LifecycleOwner owner;
    public final BaseWeatherViewHolder holder;
    public final int kind;

    public AdStateObserver(LifecycleOwner owner, BaseWeatherViewHolder holder, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean adFree) {
        if (Boolean.TRUE.equals(adFree)) {
            holder.hideItems();
        }
    }
}
