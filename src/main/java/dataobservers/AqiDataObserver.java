/*
 * Shows the air quality of the page's view model on its AQI card.
 */
package dataobservers;

import androidx.lifecycle.Observer;

import com.evbebex.weather.model.AqiModel;

import app.weather.holders.AqiHolder;

public final class AqiDataObserver implements Observer<AqiModel> {
    public final AqiHolder holder;
    public final int kind;

    public AqiDataObserver(AqiHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onChanged(AqiModel model) {
        if (model == null) {
            return;
        }
        holder.aqiModel = model;
        holder.loaded = true;
        holder.showItems();
        holder.updateContent();
    }
}
