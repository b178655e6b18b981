/*
 * Feeds a RecyclerView with one of two row kinds, fixed by the constructor used: the two-argument
 * constructor builds and submits a city selection list at once, while the no-argument one starts
 * empty for hourly detail items. ListAdapter diffs submitted lists through ItemDiffCallback,
 * newViewHolder picks the binding from the variant alone, and bindItem dispatches on the binding
 * class, so every submitted item must match the variant's item type for its cast to succeed.
 */
package app.locations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.util.ItemDiffCallback
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ItemHoulyDetailBinding
import com.evbebex.weather.databinding.ItemSelectCityBinding
import com.evbebex.weather.model.WrapCityBean
import com.evbebex.weatherapi.locations.CityBean
import com.evbebex.weatherapi.locations.LocationBean
import listeners.WrapCityClickListener
import base.BindingViewHolder
import settings.AppSettings
import bindings.getContext

// variant 0 shows hourly detail items, variant 1 shows the city selection
class CityListAdapter : ListAdapter<Any, BindingViewHolder<*>> {

    /**
     * Set once by the constructor; viewType is never consulted, so all rows of one adapter share a
     * layout.
     */
    private val variant: Int
    /**
     * Only the no-argument constructor assigns this, so reading it on a city selection adapter
     * throws UninitializedPropertyAccessException.
     */
    lateinit var placeholder: List<Any>
    @JvmField
    var onLocationSelected: ((String?) -> Unit)? = null

    constructor(select: LocationBean?, list: List<CityBean>?) : super(ItemDiffCallback()) {
        variant = 1
        val cityBeans: MutableList<Any> = mutableListOf()
        // The wrapped location goes first, so position 0 is that entry; a null city list leaves it
        // as the only row.
        cityBeans.add(WrapCityBean(select))
        if (list != null) {
            cityBeans.addAll(list.map { WrapCityBean(it) })
        }
        submitList(cityBeans)
    }

    constructor() : super(ItemDiffCallback()) {
        variant = 0
        placeholder = emptyList()
    }

    private fun bindItem(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)
        when (holder.binding) {

            is ItemSelectCityBinding -> {
                val bean = item as WrapCityBean
                // For type 0 a null cityName falls back to the localized my_location string; other
                // types show cityName as it is.
                if (bean.type == 0) {
                    holder.binding.textTitle.text = bean.cityName ?: getContext(holder.binding).getString(R.string.my_location)
                } else {
                    holder.binding.textTitle.text = bean.cityName
                }
                // Radio state is read from AppSettings on every bind: with no stored selection
                // (null or empty) the type 0 row is checked, otherwise the type 1 row whose
                // locationKey equals the stored value, e.g. a stored key matching one city checks
                // that city's row and leaves the type 0 row unchecked.
                if (AppSettings.getSelectLocation().isNullOrEmpty() && bean.type == 0) {
                    holder.binding.imgTag.setImageResource(R.drawable.ic_radio_button_checked)
                } else if (bean.locationKey == AppSettings.getSelectLocation() && bean.type == 1) {
                    holder.binding.imgTag.setImageResource(R.drawable.ic_radio_button_checked)
                } else {
                    holder.binding.imgTag.setImageResource(R.drawable.ic_radio_button_unchecked)
                }
                // A new listener on each bind ties the click to the bean now at this position,
                // since recycled holders are rebound.
                holder.binding.root.setOnClickListener(WrapCityClickListener(this, bean))
            }

            is ItemHoulyDetailBinding -> {
                item as HourlyDetailItem
                holder.binding.title.text = item.title
                holder.binding.value.text = item.value
                // Visibility is set in both branches because a recycled holder may still carry the
                // previous item's state.
                if (item.unit.isNullOrEmpty()) {
                    holder.binding.tvUnit.isVisible = false
                } else {
                    holder.binding.tvUnit.isVisible = true
                    holder.binding.tvUnit.text = item.unit
                }
            }
        }
    }

    /**
     * Calls the generated binding's static inflate(LayoutInflater, ViewGroup, boolean) by
     * reflection; Boolean::class.java is the primitive boolean class that signature needs, and
     * false leaves attaching the view to RecyclerView.
     */
    private fun newViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return when {
            variant == 0 ->
                BindingViewHolder(
                    ItemHoulyDetailBinding::class.java.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
                    ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemHoulyDetailBinding
                )

            else -> BindingViewHolder(
                ItemSelectCityBinding::class.java.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
                ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemSelectCityBinding
            )
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) = bindItem(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> = newViewHolder(parent, viewType)

}
