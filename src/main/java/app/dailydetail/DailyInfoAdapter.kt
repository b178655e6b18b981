/*
 * Shows a fixed list of title and value pairs, one row per pair, with each row's title and value
 * text views bound from the pair. The list goes to the ListAdapter at construction, so the rows
 * appear without any further call.
 */
package app.dailydetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import base.BindingViewHolder
import app.util.ItemDiffCallback
import com.evbebex.weather.databinding.ItemDailyInfoBinding

class DailyInfoAdapter(list: List<Pair<String, String>>) :
    ListAdapter<Pair<String, String>, BindingViewHolder<ItemDailyInfoBinding>>(ItemDiffCallback()) {

    init {
        submitList(list)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemDailyInfoBinding>,
        position: Int
    ) {
        val (title, value) = getItem(position)
        holder.binding.title.text = title
        holder.binding.value.text = value
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemDailyInfoBinding> {
        // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is called with a null
        // receiver. attachToParent is false because RecyclerView attaches the row itself.
        val bind = ItemDailyInfoBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemDailyInfoBinding
        return BindingViewHolder(bind)
    }
}
