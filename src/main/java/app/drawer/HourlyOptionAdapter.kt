/*
 * Lists hourly options as rows, each with an icon, a title and a marker for the selected option,
 * and reports taps by option id. Setting items or selectedIndex does not notify the list, so the
 * caller must refresh it after either change.
 */
package app.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BindingViewHolder
import app.extensions.setOnSafeClickListener
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ItemHourlyOptBinding

class HourlyOptionAdapter : RecyclerView.Adapter<BindingViewHolder<ItemHourlyOptBinding>>() {
    /**
     * Compared with each item's id rather than its position, so it must hold an id taken from
     * items.
     */
    var selectedIndex = 0
    /**
     * Each triple holds the option id, an icon drawable resource and the title text.
     */
    var items: List<Triple<Int, Int, String>> = emptyList()
    var onItemClick: ((Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemHourlyOptBinding> {
        val bind = ItemHourlyOptBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemHourlyOptBinding
        return BindingViewHolder(bind)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemHourlyOptBinding>, position: Int) {
        val item = items[position]
        holder.binding.imgIcon.setImageResource(item.second)
        holder.binding.textTitle.text = item.third
        holder.binding.imgSelector.setImageResource(if (selectedIndex == item.first) R.drawable.ic_marker_active else R.drawable.ic_marker_inactive)
        holder.binding.root.setOnSafeClickListener{
            // Passes the tapped option's id back. The adapter itself leaves selectedIndex
            // unchanged.
            onItemClick?.invoke(item.first)
        }
    }
    override fun getItemCount(): Int  = items.size
}
