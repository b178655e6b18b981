/*
 * Shows hourly forecast rows in a RecyclerView with time, AM/PM marker, weather icon and
 * precipitation chance, plus a rotated wind arrow when built with a nonzero variant. Callers push
 * data through setItems and setTimeZone, both of which rebind every row; bindItem then formats
 * times in the stored zone through DateFormatter and dispatches on the binding class made by
 * createHolder. Each row's click listener gets this adapter, the position, the bean and a code
 * telling the two layouts apart.
 */
package app.weather.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import app.weather.ui.ForecastClickListener
import com.evbebex.weather.databinding.ItemHourlyForestBinding
import com.evbebex.weather.databinding.ItemHourlyForestWindBinding
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import base.BindingViewHolder
import utils.ViewUtils.loadWeatherIcon
import java.util.Locale
import java.util.TimeZone

// variant 0 shows plain hourly rows, any other value shows rows with the wind direction
class HourlyForecastAdapter(private val variant: Int) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    /**
     * Null until setTimeZone is called, and passed as it is to every DateFormatter call.
     */
    private var timeZone: TimeZone? = null
    /**
     * setItems may store null here; getItemCount then reports 0, so bindItem never reaches the
     * non-null assertion.
     */
    private var items: List<HourlyForecastBean>? = emptyList()
    @JvmField
    var clickListener: ((Int, HourlyForecastBean) -> Unit?)? = null

    private fun bindItem(holder: BindingViewHolder<*>, position: Int) {
        val item = items!![position]
        when (holder.binding) {
            is ItemHourlyForestBinding -> {
                holder.binding.textTime.text = DateFormatter.INSTANCE.formatTime(item.epochDateMillies, timeZone)
                holder.binding.textA.text = DateFormatter.INSTANCE.formatAmPm(item.epochDateMillies, timeZone)
                // The AM/PM text is always filled but only shown when DateFormatter reports a
                // 12-hour format.
                holder.binding.textA.isVisible = DateFormatter.INSTANCE.is12HourFormat()

                loadWeatherIcon(holder.binding, holder.binding.imgIcon, item.weatherIcon, item.isDaylight)
                // Chances under 20 hide the label: 35 shows "35%" (the doubled %% yields a literal
                // percent sign), while 19 shows nothing.
                if (item.precipitationProbability >= 20) {
                    holder.binding.textPrecipProbability.isVisible = true
                    holder.binding.textPrecipProbability.text = String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)
                } else {
                    holder.binding.textPrecipProbability.isVisible = false
                }
                // Code 1 marks the plain layout; the wind layout below passes 2.
                holder.binding.root.setOnClickListener(ForecastClickListener(this, position, item, 1))
            }

            is ItemHourlyForestWindBinding -> {
                holder.binding.textTime.text = DateFormatter.INSTANCE.formatTime(item.epochDateMillies, timeZone)
                holder.binding.textA.text = DateFormatter.INSTANCE.formatAmPm(item.epochDateMillies, timeZone)
                holder.binding.textA.isVisible = DateFormatter.INSTANCE.is12HourFormat()

                loadWeatherIcon(holder.binding, holder.binding.imgIcon, item.weatherIcon, item.isDaylight)
                if (item.precipitationProbability >= 20) {
                    holder.binding.textPrecipProbability.isVisible = true
                    holder.binding.textPrecipProbability.text = String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)
                } else {
                    holder.binding.textPrecipProbability.isVisible = false
                }
                // Adds 180 degrees to the wind bearing, counting a missing direction as 0: a
                // bearing of 90 gives 270, none gives 180.
                holder.binding.imgWindDirection.rotation = (180 + (item.wind.direction?.degrees ?: 0)).toFloat()
                holder.binding.root.setOnClickListener(ForecastClickListener(this, position, item, 2))
            }
        }
    }

    private fun createHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // viewType is ignored, so the constructor variant alone decides the layout; inflation goes
        // by reflection through the binding's static inflate with attachToParent false.
        return when (variant) {
            0 -> BindingViewHolder(
                ItemHourlyForestBinding::class.java.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
                ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemHourlyForestBinding
            )

            else -> BindingViewHolder(
                ItemHourlyForestWindBinding::class.java.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
                ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemHourlyForestWindBinding
            )
        }
    }

    fun setClickListener(clickListener: ((Int, HourlyForecastBean) -> Unit?)?) {
        this.clickListener = clickListener
    }

    fun setItems(items: List<HourlyForecastBean>?) {
        this.items = items
        // Rebinds every row, since nothing diffs the old list against the new one.
        notifyDataSetChanged()
    }

    fun setTimeZone(timeZone: TimeZone?) {
        this.timeZone = timeZone
        // Rebinds all rows so visible times are reformatted in the new zone.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) = bindItem(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> = createHolder(parent, viewType)
}
