/*
 * Shows hourly precipitation rows in a RecyclerView, each with time, AM/PM marker, weather icon
 * and a vertical bar plus percentage label for the precipitation chance. Its three properties are
 * public with default accessors, so assigning them does not refresh the list; after changing items
 * or timeZone the caller has to notify the adapter.
 */
package app.weather.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import app.weather.ui.ItemClickListener
import com.evbebex.weather.databinding.ItemHourlyForestPpBinding
import com.evbebex.weather.views.VericalProgressBar
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import base.BindingViewHolder
import utils.ViewUtils.loadWeatherIcon
import java.util.TimeZone

class HourlyPrecipAdapter : RecyclerView.Adapter<BindingViewHolder<ItemHourlyForestPpBinding>>() {

    var timeZone: TimeZone? = null
    /**
     * A null list yields a count of 0, so onBindViewHolder never runs against it.
     */
    var items: List<HourlyForecastBean>? = emptyList()
    var clickListener: ((Int, HourlyForecastBean) -> Unit?)? = null

    override fun onBindViewHolder(holder: BindingViewHolder<ItemHourlyForestPpBinding>, position: Int) {
        val item = items!![position]
        holder.binding.textTime.text = DateFormatter.INSTANCE.formatTime(item.epochDateMillies, timeZone)
        holder.binding.textA.text = DateFormatter.INSTANCE.formatAmPm(item.epochDateMillies, timeZone)
        holder.binding.textA.isVisible = DateFormatter.INSTANCE.is12HourFormat()
        loadWeatherIcon(holder.binding, holder.binding.imgIcon, item.weatherIcon, item.isDaylight)
        // No threshold applies here: every chance is shown, and the same number feeds both bar and
        // label, e.g. 7 gives a short bar and "7%".
        holder.binding.verticalProgressBar.setProgress(item.precipitationProbability)
        holder.binding.textProgress.text = "${item.precipitationProbability}%"
        // Rebuilt on each bind so a recycled row reports its current position and bean.
        holder.binding.root.setOnClickListener(ItemClickListener(this, position, item, 1))
    }

    /**
     * One layout only, inflated by reflection through the binding's static inflate(LayoutInflater,
     * ViewGroup, boolean) with attachToParent false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemHourlyForestPpBinding> {
        return BindingViewHolder(
            ItemHourlyForestPpBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemHourlyForestPpBinding
        )
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
