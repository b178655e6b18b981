/*
 * Binds hourly forecast rows, each showing a weather icon, a precipitation amount and the time
 * with an AM/PM label. Rows come from the list submitted to ListAdapter, formatPrecipitation
 * formats snow or rain for the unit setting, and timeZone, when set before binding, goes to the
 * time formatters.
 */
package ui.hourly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter.INSTANCE as DateFormatter
import app.util.WeatherIconMapper.INSTANCE as WeatherIconMapper
import com.evbebex.weather.databinding.ItemHourlyForest2Binding
import com.evbebex.weatherapi.UnitValueBean
import com.evbebex.weatherapi.Units
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import base.BindingViewHolder
import java.math.BigDecimal
import java.util.TimeZone
import settings.AppSettings

/**
 * Both callbacks return false, so DiffUtil treats every old and new item as different and each
 * submitted list rebinds all its rows.
 */
class HourlyAdapter : ListAdapter<HourlyForecastBean, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<HourlyForecastBean>() {
        override fun areItemsTheSame(oldItem: HourlyForecastBean, newItem: HourlyForecastBean): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: HourlyForecastBean, newItem: HourlyForecastBean): Boolean {
            return false
        }
    }
) {

    var items: List<HourlyForecastBean> = listOf()
    var timeZone: TimeZone? = null

    fun formatPrecipitation(item: HourlyForecastBean): String {
        val rainHour: UnitValueBean? = item.totalLiquid
        val snowHour: UnitValueBean? = item.snow
        // 0 passes rain through mm2cm but returns snow text as stored, 1 gives rain text as stored
        // or one-decimal snow, and any other value converts through mm2in with two decimals.
        val precipFormat: Int = AppSettings.getPrecipFormat()
        // Snow values are scaled by 10 before formatting.
        if (snowHour != null && 10f * snowHour.value.toFloat() > 0.0f) {
            return (if (precipFormat == 0) {
                snowHour.value
            } else if (precipFormat != 1) {
                BigDecimal(Units.mm2in(10f * snowHour.value.toFloat()).toDouble()).setScale(
                    2,
                    4
                ).toString()
            } else {
                // Rounding mode 4 is ROUND_HALF_UP; a snow value of "0.25" becomes 2.5 and prints
                // "2.5".
                BigDecimal((10f * snowHour.value.toFloat()).toDouble()).setScale(1, 4).toString()
            })
        }
        return if (precipFormat != 0) {
            if (precipFormat != 1) {
                if (rainHour != null) {
                    BigDecimal(
                        Units.mm2in(
                            rainHour.value.toFloat()
                        ).toDouble()
                    ).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                } else {
                    "0.00"
                }
            } else {
                // Returns the rain string unrounded, or "0.0" when there is none.
                rainHour?.value ?: "0.0"
            }
        } else {
            if (rainHour != null) {
                BigDecimal(
                    Units.mm2cm(
                        rainHour.value.toFloat()
                    ).toDouble()
                ).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            } else {
                "0.00"
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<*>
        val item = getItem(position)
        val binding = holder.binding as ItemHourlyForest2Binding
        // A failure at any step, such as a value toFloat cannot parse, stops binding there, so
        // later views keep their previous content.
        try {
            binding.imgIcon.setImageResource(WeatherIconMapper.resolveIconLegacy(item.weatherIcon, item.isDaylight))
            binding.textRain.text = formatPrecipitation(item)
            // The label shows only when is12HourFormat returns true, but its text is set either
            // way.
            binding.tvA.isVisible = DateFormatter.is12HourFormat()
            binding.textTime.text = DateFormatter.formatTime(item.epochDateMillies, timeZone)
            binding.tvA.text = DateFormatter.formatAmPm(item.epochDateMillies, timeZone)
        } catch (e: Exception) {
            // Errors while binding a row are ignored.
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reflective call to the static inflate, with false so RecyclerView attaches the row.
        return BindingViewHolder(
            ItemHourlyForest2Binding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as ItemHourlyForest2Binding
        )
    }
}
