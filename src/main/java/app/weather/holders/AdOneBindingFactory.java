/*
 * Function given to AdOneHolder's lazy view-binding delegate. It casts its argument to a
 * RecyclerView.ViewHolder and binds ItemHolderAd1Binding to that holder's itemView, so an argument
 * that is not a holder throws ClassCastException.
 */
package app.weather.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.databinding.ItemHolderAd1Binding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdOneBindingFactory extends Lambda implements Function1 {
  public AdOneBindingFactory() {
    super(1);
  }

  @Override
  public final Object invoke(Object viewHolder) {
    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolder;
    com.bumptech.glide.manager.b_2.n(holder, "viewHolder");
    return ItemHolderAd1Binding.bind(holder.itemView);
  }
}
