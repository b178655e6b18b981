/*
 * Shows per-minute precipitation intervals followed by extraCount blank rows. View type 0 is used
 * for interval positions and type 1 for the padding rows. Holders are built by calling each
 * binding's static inflate method through reflection. Binding maps the precipitation type to an
 * integer code and sets the dbz value. Assigning intervals or extraCount does not itself notify
 * the adapter.
 */
package app.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BindingViewHolder
import com.evbebex.weather.databinding.ItemMinuteBlankBinding
import com.evbebex.weather.databinding.ItemMinuteForecastBinding
import com.evbebex.weatherapi.forecast.MinuteInterval

/**
 * Minute precipitation forecast
 */
class MinuteForecastAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Extra number of blank items
     */
    var extraCount = 0

    var intervals: List<MinuteInterval> = emptyList()

    override fun getItemViewType(position: Int): Int {
        // Same as position < size. For example, 3 intervals and extraCount 2 give positions 0 to 2
        // type 0 and positions 3 to 4 type 1. With no intervals, every row is blank.
        return if (position <= intervals.size - 1) 0 else 1
    }

    override fun getItemCount(): Int {
        return intervals.size + extraCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            // The static inflate is invoked with a null receiver, and attachToParent is false
            // because RecyclerView attaches the view itself.
            val binding = ItemMinuteForecastBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as ItemMinuteForecastBinding
            BindingViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemMinuteBlankBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as ItemMinuteBlankBinding
            BindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches of onCreateViewHolder produce a BindingViewHolder, so this cast holds;
        // blank rows are left untouched.
        val viewBinding = (holder as BindingViewHolder<*>).binding
        if (position < intervals.size) {
            if (viewBinding is ItemMinuteForecastBinding) {
                val interval = intervals[position]
                // rain maps to 0, snow to 1, ice to 2, any other string to 3, and null to 4.
                viewBinding.viewProgress.type = when (interval.precipitationType) {
                    "rain" -> 0
                    "snow" -> 1
                    "ice" -> 2
                    null -> 4
                    else -> 3
                }
                viewBinding.viewProgress.progressValue = interval.dbz
            }
        }
    }
}
