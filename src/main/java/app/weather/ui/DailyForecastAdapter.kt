/*
 * Renders one row per daily forecast: the day name and short date, the high and low temperature,
 * day and night icons and phrases, and sunrise and sunset times. Every date and time is formatted
 * in timeZone, which the host sets before the adapter is attached. The temperature unit and the
 * 12/24-hour choice are read from AppSettings on each bind, so a settings change shows only once
 * rows are rebound. Rows come from submitList, and items is a second reference that the host
 * assigns alongside it for its click handler.
 */
package app.weather.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import base.BindingViewHolder
import app.bindings.context
import app.ui.setWeatherIcon
import app.util.DateFormatter.INSTANCE as DateFormatter
import app.util.ItemDiffCallback
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.ItemDailyForecastDayAndNight2Binding
import com.evbebex.weatherapi.forecast.DailyForecastItemBean
import settings.AppSettings
import java.util.Locale

class DailyForecastAdapter :
    ListAdapter<DailyForecastItemBean, BindingViewHolder<ItemDailyForecastDayAndNight2Binding>>(ItemDiffCallback<DailyForecastItemBean>()) {

    var timeZone: java.util.TimeZone? = null
    var onDayClick: ((Int, DailyForecastItemBean) -> Unit)? = null
    var items: List<DailyForecastItemBean> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BindingViewHolder<ItemDailyForecastDayAndNight2Binding> =
        BindingViewHolder(ItemDailyForecastDayAndNight2Binding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDailyForecastDayAndNight2Binding>, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            week.text = DateFormatter.getDayName(item.epochDateMillis, timeZone)
            date.text = DateFormatter.formatShortDate(item.epochDateMillis, timeZone)

            // A unit of 0 picks the Celsius fields and any other value picks the Fahrenheit ones.
            // With %d, a max of 21 renders as ↑21°.
            if( AppSettings.getTempUnit() == 0){
                dayTemp.text = String.format(Locale.getDefault(), "↑%d°", item.tempMaxC)
                nightTemp.text = String.format(Locale.getDefault(), "↓%d°", item.tempMinC)
            }else{
                dayTemp.text = String.format(Locale.getDefault(), "↑%d°", item.tempMaxF)
                nightTemp.text = String.format(Locale.getDefault(), "↓%d°", item.tempMinF)
            }


            // The boolean tells setWeatherIcon which of the two icons it is drawing, true for day
            // and false for night.
            setWeatherIcon(dayIcon, item.dayIcon, true)
            setWeatherIcon(nightIcon, item.nightIcon, false)

            dayDesc.text = item.day.shortPhrase
            nightDesc.text = item.night.shortPhrase
            val sunBean = item.sun
            // A time format of 0 selects the 12-hour pattern, so 18:05 shows as 6:05 PM. Any other
            // value shows 18:05.
            val pattern =if ( AppSettings.getTimeFormat() == 0) "h:mm a" else "H:mm"
            val sunriseTime = DateFormatter.formatWithPattern(sunBean.epochRiseMillies, pattern, timeZone)
            val sunsetTime = DateFormatter.formatWithPattern(sunBean.epochSetMillies, pattern, timeZone)

            // The label comes from string resources and the time is appended after a space, e.g.
            // the sunrise label followed by 6:05 AM.
            sunrise.text = String.format(Locale.getDefault(), "%s %s", context.getText(
                R.string.sunrise), sunriseTime)
            sunset.text = String.format(Locale.getDefault(), "%s %s", context.getText(
                R.string.sunset), sunsetTime)

            // A new listener is built on each bind, so it holds the current position and item for
            // this row.
            root.setOnClickListener(ForecastClickListener(this@DailyForecastAdapter, position, item, 0))


        }
    }

}
