/*
 * Binds one row per forecast day. Each row shows the day name and short date from the day's epoch
 * millis in timeZone, the high and low temperatures, the day and night icons and phrases, and the
 * sunrise and sunset times. AppSettings is read on every bind, so a changed unit or clock format
 * appears once rows are rebound.
 */
package app.weather.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.context
import app.ui.setWeatherIcon
import app.util.DateFormatter.INSTANCE as DateFormatter
import base.BindingViewHolder
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ItemDailyForecastDayAndNight2Binding
import com.evbebex.weatherapi.forecast.DailyForecastItemBean
import settings.AppSettings
import java.util.Locale
import java.util.TimeZone

/*
 * Days of the home page's daily card: day name, date, day/night icons, high/low in the unit
 * AppSettings holds and sunrise/sunset; a tap hands the day's index and item to onItemClick.
 */
class DailyForecastAdapter2 : RecyclerView.Adapter<BindingViewHolder<ItemDailyForecastDayAndNight2Binding>>() {

    @JvmField
    var dailyType: Int = 0
    @JvmField
    var timeZone: TimeZone? = null
    /**
     * Assigning a new list here does not notify the adapter, so the caller must request the
     * refresh itself.
     */
    @JvmField
    var items: List<DailyForecastItemBean> = emptyList()
    @JvmField
    var onItemClick: ((Int, DailyForecastItemBean) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDailyForecastDayAndNight2Binding> =
        BindingViewHolder(ItemDailyForecastDayAndNight2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDailyForecastDayAndNight2Binding>, position: Int) {
        val item = items[position]
        holder.binding.apply {
            week.text = DateFormatter.getDayName(item.epochDateMillis, timeZone)
            date.text = DateFormatter.formatShortDate(item.epochDateMillis, timeZone)
            // Unit 0 selects the Celsius fields and any other value selects Fahrenheit. For
            // example, tempMaxC 21 is shown as "21°".
            val celsius = AppSettings.getTempUnit() == 0
            dayTemp.text = String.format(Locale.getDefault(), "%d°", if (celsius) item.tempMaxC else item.tempMaxF)
            nightTemp.text = String.format(Locale.getDefault(), "%d°", if (celsius) item.tempMinC else item.tempMinF)
            setWeatherIcon(dayIcon, item.dayIcon, true)
            setWeatherIcon(nightIcon, item.nightIcon, false)
            dayDesc.text = item.day.shortPhrase
            nightDesc.text = item.night.shortPhrase
            // Time format 0 gives a 12-hour clock and any other value a 24-hour one. For example,
            // a sunset at 18:05 shows as "6:05 PM" or "18:05".
            val pattern = if (AppSettings.getTimeFormat() == 0) "h:mm a" else "H:mm"
            sunrise.text = String.format(Locale.getDefault(), "%s %s", context.getText(R.string.sunrise),
                DateFormatter.formatWithPattern(item.sun.epochRiseMillies, pattern, timeZone))
            sunset.text = String.format(Locale.getDefault(), "%s %s", context.getText(R.string.sunset),
                DateFormatter.formatWithPattern(item.sun.epochSetMillies, pattern, timeZone))
            // A new listener is set on every bind and captures this bind's position and item, so a
            // recycled row reports the day it currently shows.
            root.setOnClickListener(ItemClickListener(this@DailyForecastAdapter2, position, item, 0))
        }
    }
}
