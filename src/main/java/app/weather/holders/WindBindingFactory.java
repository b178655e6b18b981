/*
 * Maps a RecyclerView.ViewHolder to its ItemHolderWindBinding by binding the holder's itemView;
 * WindHolder passes an instance to its lazy binding delegate, and the 1 given to Lambda is the
 * arity.
 */
package app.weather.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.databinding.ItemHolderWindBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WindBindingFactory extends Lambda<ItemHolderWindBinding> implements Function1<RecyclerView.ViewHolder, ItemHolderWindBinding> {
    public WindBindingFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ItemHolderWindBinding invoke(RecyclerView.ViewHolder viewHolder) {
        RecyclerView.ViewHolder viewHolder2 = viewHolder;
        return ItemHolderWindBinding.bind(viewHolder2.itemView);
    }
}
