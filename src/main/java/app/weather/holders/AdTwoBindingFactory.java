/*
 * Function given to AdTwoHolder's lazy view-binding delegate. It casts its argument to a
 * RecyclerView.ViewHolder and binds ItemHolderAd2Binding to that holder's itemView, so an argument
 * that is not a holder throws ClassCastException.
 */
package app.weather.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.databinding.ItemHolderAd2Binding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdTwoBindingFactory extends Lambda implements Function1 {

  public AdTwoBindingFactory() {
    super(1);
  }

  @Override
  public final Object invoke(Object viewHolder) {
    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolder;
    com.bumptech.glide.manager.b_2.n(holder, "viewHolder");
    return ItemHolderAd2Binding.bind(holder.itemView);
  }
}
