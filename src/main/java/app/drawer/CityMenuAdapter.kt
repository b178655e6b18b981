/*
 * Builds a drawer's city menu from wrappedCities. The rows are a manage-location row first, then
 * the city rows, then an expand/collapse row when there are more than four cities, and last a
 * header binding supplied by the caller. getItemViewType picks each row kind from its position,
 * using getItemCount and isExpanded. So after changing wrappedCities or isExpanded, the caller
 * must notify the adapter to keep rows consistent. Taps go out through onRetry for the manage row
 * and onCityClick for city rows.
 */
package app.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.BindingViewHolder
import app.bindings.context
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ItemMenuCityBinding
import com.evbebex.weather.model.WrapCityBean
import com.evbebex.weatherapi.locations.CityBean

class CityMenuAdapter(
    private val headerHolder: ViewBinding
) : RecyclerView.Adapter<BindingViewHolder<ViewBinding>>() {
    /**
     * Position 0 uses view type 0, which stays distinct from these three constants.
     */
    private val TYPE_ITEM = 1
    private val TYPE_EXPAND = 2
    private val TYPE_HEADER = 3
    /**
     * Toggled only by the expand row, which then refreshes the whole list.
     */
    var isExpanded: Boolean = false
    /**
     * Shown in brackets after the my-location label when it is neither null nor empty.
     */
    var currentCityName: String? = null
    var cityBeans: List<CityBean>? = null
    var onRetry:(()->Unit)? = null
    var onCityClick: ((WrapCityBean) -> Unit)? = null
    var wrappedCities: List<WrapCityBean>? = emptyList()

    // Collapsed: manage row, four cities, expand row and the trailing header view
    override fun getItemCount(): Int {
        // A null list counts as empty. With 6 cities the count is 7 collapsed and 9 expanded. With
        // 3 cities it is 5: the manage row, three cities and the header.
        return if ((wrappedCities?.size ?: 0) > 4) {
            if (isExpanded) (wrappedCities?.size ?: 0) + 3 else 7
        } else {
            (wrappedCities?.size ?: 0) + 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is checked first. So with an empty list, where the count is 2 and itemCount -
        // 2 is also 0, that row stays the manage row.
        return when (position) {
            // The first row opens location management
            0 -> 0
            itemCount - 1 -> TYPE_HEADER
            itemCount - 2 -> {
                // With four or fewer cities, the second-to-last row is the last city rather than
                // an expand row.
                if ((wrappedCities?.size ?: 0) > 4) TYPE_EXPAND else TYPE_ITEM
            }
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewBinding> {
        return if (viewType == TYPE_HEADER) {
            // The header row reuses the supplied binding instead of inflating a layout.
            BindingViewHolder(headerHolder)
        } else {
            val bind = ItemMenuCityBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemMenuCityBinding
            BindingViewHolder(bind)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ViewBinding>,
        position: Int
    ) {
        val binding = holder.binding
        // The header binding is not an ItemMenuCityBinding, so the header row is left exactly as
        // supplied.
        if (binding !is ItemMenuCityBinding) {
            return
        }
        val type = getItemViewType(position)
        when (type) {
            TYPE_EXPAND -> {
                // Every branch sets divider visibility because holders are recycled across row
                // kinds.
                binding.divider.visibility = View.GONE
                binding.imgLeftIcon.setImageResource(R.drawable.icon_more)
                binding.imgRightIcon.setImageResource(R.drawable.icon_zhankai)
                if (isExpanded) {
                    binding.textTitle.setText(R.string.collapse)
                    // Turning the arrow 180 degrees flips it while expanded. The collapsed branch
                    // resets it to 0.
                    binding.imgRightIcon.rotation = 180f
                } else {
                    // Counts the cities hidden while collapsed, so 6 cities leave 2 behind this
                    // row. Expand and city rows exist only when the list has entries, so these !!
                    // reads see a non-null list.
                    val hidden = wrappedCities!!.size - 4
                    binding.textTitle.text = binding.context.getString(R.string.show_more_format, hidden)
                    binding.imgRightIcon.rotation = 0f
                }
                binding.root.setOnClickListener {
                    isExpanded = !isExpanded
                    // A full refresh is needed because the item count changes by the number of
                    // hidden cities.
                    notifyDataSetChanged()
                }
            }

            0, TYPE_ITEM -> {
                if (position == 0) {
                    binding.imgLeftIcon.setImageResource(R.drawable.ic_edit_location)
                    binding.textTitle.setText(R.string.lbl_manage_location)
                    binding.imgRightIcon.visibility = View.GONE
                    binding.root.setOnClickListener {
                        onRetry?.invoke()
                    }
                    binding.divider.visibility = View.VISIBLE
                } else {
                    // Offset by one for the manage row, so position 1 shows the first city. While
                    // collapsed, only the first four cities reach this line.
                    val item = wrappedCities!![position - 1]
                    if (item.isCurrentLocaltion) {
                        binding.imgLeftIcon.setImageResource(R.drawable.icon_setting_location)
                        binding.textTitle.text = if (currentCityName.isNullOrEmpty()) binding.context.getString(R.string.my_location) else binding.context.getString(R.string.my_location) + " (${currentCityName})"
                    } else {
                        binding.imgLeftIcon.setImageResource(R.drawable.ic_near_me_white_24dp)
                        binding.textTitle.text = item.cityName
                    }

                    binding.divider.visibility = View.GONE
                    binding.imgRightIcon.visibility = View.GONE
                    binding.root.setOnClickListener {
                        onCityClick?.invoke(item)
                    }
                }
            }
        }
    }
}
