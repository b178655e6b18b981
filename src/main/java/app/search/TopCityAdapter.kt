/*
 * Shows a list of locations, one row each with the location name and an "admin/country" line, and
 * hands a tapped location to onItemClick. Rows come from the list given to submitList, which
 * ItemDiffCallback diffs against the previous one.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import base.BindingViewHolder
import app.util.ItemDiffCallback
import com.evbebex.weather.databinding.ItemTopCityBinding
import com.evbebex.weatherapi.locations.LocationBean

class TopCityAdapter : ListAdapter<LocationBean, BindingViewHolder<ItemTopCityBinding>>(ItemDiffCallback<LocationBean>()) {
    lateinit var locations: List<LocationBean>
    @JvmField var onItemClick: ((LocationBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemTopCityBinding> =
        BindingViewHolder(ItemTopCityBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    )

    override fun onBindViewHolder(holder: BindingViewHolder<ItemTopCityBinding>, position: Int) {
        val location = getItem(position)
        holder.binding.apply {
            tvCity.text = location.locationName
            tvCountry.text = "${location.adminName}/${location.countryName}"
            // The listener captures this row's location rather than its position, so a tap reports
            // the item that was bound. When onItemClick is null the tap does nothing.
            root.setOnClickListener { onItemClick?.invoke(location) }
        }
    }

}
