/*
 * Shows each city in cities as a row with its localized name, administrative name, a marker on the
 * city whose key equals myLocationKey, and a button whose icon and clickability follow editMode.
 * Row taps and button taps go to the two listener fields. While editMode is true, long-press drag
 * is enabled, and each move swaps two entries in cities and reports the move to the RecyclerView.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ItemLocationInfoBinding
import com.evbebex.weatherapi.locations.CityBean
import base.BindingViewHolder
import java.util.Collections

class LocationAdapter : RecyclerView.Adapter<BindingViewHolder<ItemLocationInfoBinding>>(),
    ItemSwipeDragListener {
    /**
     * Read only when a row is bound, so after changing it the caller must refresh the rows, as the
     * fragment does with notifyDataSetChanged.
     */
    var editMode = false
    @JvmField var onItemClickListener: ((CityBean) -> Unit)? = null
    @JvmField var onItemDeleteListener: ((CityBean) -> Unit)? = null
    /**
     * A null list gives zero rows from getItemCount, so onBindViewHolder never reaches its
     * non-null assertion while the list is null.
     */
    var cities: List<CityBean>? = emptyList()
    var myLocationKey: String? = null

    fun setOnItemClickListener(listener: (CityBean) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnItemDeleteListener(listener: (CityBean) -> Unit) {
        onItemDeleteListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemLocationInfoBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) method, which is why
        // invoke gets a null receiver. Passing false leaves the row unattached, because
        // RecyclerView adds it to the parent itself.
        val method = ItemLocationInfoBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        val binding = method.invoke(
            null,
            layoutInflater,
            parent,
            false
        ) as ItemLocationInfoBinding
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemLocationInfoBinding>, position: Int) {
        val city = cities!![position]
        holder.binding.run {
            textLocation.text = city.getLocalizedName()
            textAdmin.text = city.getAdministrativeName()
            imgMyLocation.visibility = if (city.getKey() == myLocationKey) View.VISIBLE
            else View.GONE
            btnDelete.setImageResource(if (editMode) R.drawable.ic_drag_handle else R.drawable.ic_close_white)
            btnDelete.setOnClickListener { onItemDeleteListener?.invoke(city) }
            // Must follow setOnClickListener, which makes the view clickable again. Because of
            // this, the delete listener only fires outside edit mode.
            btnDelete.isClickable = !editMode
            root.setOnClickListener { onItemClickListener?.invoke(city) }
        }
    }

    override fun getItemCount(): Int {
        return cities?.size ?: 0
    }

    override fun isLongPressDragEnabled(): Boolean {
        return editMode
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        val list = cities
        if (list != null) {
            // Moving from 2 to 3 exchanges those two entries in place. The fragment later compares
            // this reordered list with the stored one to decide whether to save the new order.
            Collections.swap(list, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onSwiped() {
    }
}
