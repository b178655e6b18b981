/*
 * Turns a RecyclerView view holder into its sun-and-moon view binding by binding the holder's item
 * view. SunAndMoonHolder's lazy binding delegate calls it on first access.
 */
package app.weather.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.databinding.ItemHolderSunAndMoonBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SunAndMoonBindingFactory extends Lambda implements Function1 {
    @Override
    public final ItemHolderSunAndMoonBinding invoke(Object input) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) input;
        return ItemHolderSunAndMoonBinding.bind(viewHolder.itemView);
    }

    public SunAndMoonBindingFactory() {
        super(1);
    }
}
