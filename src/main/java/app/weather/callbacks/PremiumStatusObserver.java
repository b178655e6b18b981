package app.weather.callbacks;

import androidx.lifecycle.Observer;

import app.weather.holders.PremiumViewHolder;

/* Observer of the premium state on the home premium card (kind 13): a premium user no longer sees the offer. */
public final class PremiumStatusObserver implements Observer<Boolean> {
    public final PremiumViewHolder holder;
    public final int kind;

    public PremiumStatusObserver(PremiumViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean premium) {
        if (Boolean.TRUE.equals(premium)) {
            holder.hideItems();
        } else {
            holder.showItems();
        }
    }
}
