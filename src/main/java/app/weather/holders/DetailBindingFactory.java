/*
 * Maps a RecyclerView.ViewHolder to an ItemHolderDetailBinding by binding the holder's itemView,
 * and WeatherDetailHolder gives an instance to its lazy binding delegate; the super argument 1
 * records the one-parameter arity.
 */
package app.weather.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.databinding.ItemHolderDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailBindingFactory extends Lambda<ItemHolderDetailBinding> implements Function1<RecyclerView.ViewHolder, ItemHolderDetailBinding> {
    public DetailBindingFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ItemHolderDetailBinding invoke(RecyclerView.ViewHolder viewHolder) {
        RecyclerView.ViewHolder viewHolder2 = viewHolder;
        return ItemHolderDetailBinding.bind(viewHolder2.itemView);
    }
}
