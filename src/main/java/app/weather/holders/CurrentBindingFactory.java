/*
 * Turns a RecyclerView view holder into its current-weather view binding by binding the holder's
 * item view. CurrentWeatherHolder's lazy binding delegate calls it on first access.
 */
package app.weather.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.databinding.ItemHolderCurrentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrentBindingFactory extends Lambda implements Function1 {
    @Override
    public final ItemHolderCurrentBinding invoke(Object input) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) input;
        return ItemHolderCurrentBinding.bind(viewHolder.itemView);
    }

    public CurrentBindingFactory() {
        super(1);
    }
}
