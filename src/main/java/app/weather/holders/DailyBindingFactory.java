/*
 * Turns a RecyclerView.ViewHolder into its ItemHolderDailyBinding by binding the holder's
 * itemView; DailyForecastHolder hands an instance to its lazy binding delegate, and the 1 passed
 * to Lambda is the function's arity.
 */
package app.weather.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.databinding.ItemHolderDailyBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DailyBindingFactory extends Lambda<ItemHolderDailyBinding> implements Function1<RecyclerView.ViewHolder, ItemHolderDailyBinding> {
    public DailyBindingFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ItemHolderDailyBinding invoke(RecyclerView.ViewHolder viewHolder) {
        RecyclerView.ViewHolder viewHolder2 = viewHolder;
        return ItemHolderDailyBinding.bind(viewHolder2.itemView);
    }
}
