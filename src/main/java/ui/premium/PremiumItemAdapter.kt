/*
 * Shows each string in items as the title of one RecyclerView row, inflating every row from the
 * premium item binding.
 */
package ui.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weather.databinding.ItemPremiumItemBinding
import base.BindingViewHolder

class PremiumItemAdapter : RecyclerView.Adapter<BindingViewHolder<ItemPremiumItemBinding>>() {

    /**
     * Both getItemCount and onBindViewHolder read this list; it starts empty, so no rows appear
     * until it is assigned.
     */
    var items: List<String> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemPremiumItemBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates through the generated static inflate(LayoutInflater, ViewGroup, boolean) method
        val binding = ItemPremiumItemBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as ItemPremiumItemBinding
        return BindingViewHolder(binding)
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: BindingViewHolder<ItemPremiumItemBinding>, position: Int) {
        val item = items[position]
        // Each string is set directly as the title text; the holder keeps no other per-row state.
        holder.binding.textTitle.setText(item)
    }
}
