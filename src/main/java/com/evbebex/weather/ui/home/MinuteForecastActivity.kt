/*
 * Renders a minute precipitation forecast passed in by start. The forecast and current conditions
 * travel as Gson JSON strings, the hourly list as parcelables, and sunrise and sunset as epoch
 * millis. onCreate decodes them, tints the background for day or night and fills a summary. It
 * then gives the intervals to a horizontal adapter and prints the interval span plus one text line
 * per hour. Times follow the given zone and the 12- or 24-hour setting, and temperatures follow
 * the app's unit setting.
 */
package com.evbebex.weather.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drawer.MinuteForecastAdapter
import app.util.DateFormatter
import com.channel.weather.forecast.R
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.forecast.MinuteForecastBean
import com.google.gson.Gson
import settings.AppSettings
import ui.common.BaseActivity
import java.util.TimeZone
import kotlin.math.roundToInt

/*
 * The minute precipitation forecast of the current-weather card (summary, one bar per interval, the next hours).
 */
class MinuteForecastActivity : BaseActivity(R.layout.activity_minute_forecast) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An unknown zone name yields GMT from TimeZone.getTimeZone, and a missing one leaves the
        // zone null for the formatter.
        val zone = intent.getStringExtra("timeZone")?.let { TimeZone.getTimeZone(it) }
        val summary = requireViewById<TextView>(R.id.tv_minute_summary)
        // Gson returns null for a null string, so a missing forecast finishes the screen.
        val forecast = Gson().fromJson(intent.getStringExtra("minute"), MinuteForecastBean::class.java) ?: return finish()
        val now = System.currentTimeMillis()
        // Day means now lies in the range from rise up to, but not including, set. A missing set
        // extra defaults to 0, which always gives the night colour.
        val isDay = now >= intent.getLongExtra("rise", 0) && now < intent.getLongExtra("set", 0)
        requireViewById<View>(R.id.minute_root).setBackgroundColor(if (isDay) Color.rgb(0x2E, 0x6D, 0xB4) else Color.rgb(0x1E, 0x3A, 0x5F))
        val current = Gson().fromJson(intent.getStringExtra("current"), CurrentConditionBean::class.java)
        // Null parts are dropped before joining. With no current condition only the brief phrase
        // shows, and with neither part the text is empty.
        summary.text = listOfNotNull(current?.let { "${it.weatherDesc} ${temperature(it.tempC, it.tempF)}°" },
            forecast.summary?.briefPhrase).joinToString("\n")
        val intervals = forecast.intervals ?: emptyList()
        requireViewById<RecyclerView>(R.id.rv_minute).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = MinuteForecastAdapter().also { it.intervals = intervals }
        }
        if (intervals.isNotEmpty()) {
            requireViewById<TextView>(R.id.tv_minute_range).text =
                "${hour(intervals.first().startEpochDateTime * 1000, zone)} - ${hour(intervals.last().startEpochDateTime * 1000, zone)}"
        }
        // Without an hourly list the hours text ends up empty.
        val hours = intent.getParcelableArrayListExtra<HourlyForecastBean>("hourly") ?: emptyList<HourlyForecastBean>()
        requireViewById<TextView>(R.id.tv_minute_hours).text = hours.joinToString("\n") {
            "${hour(it.epochDateMillies, zone)}  ${temperature(it.tempC, it.tempF)}°  ${it.precipitationProbability}%"
        }
    }

    /**
     * is12HourFormat picks "h:mm a", such as 2:05 PM, over "H:mm", such as 14:05.
     */
    private fun hour(millis: Long, zone: TimeZone?): String =
        DateFormatter.INSTANCE.formatWithPattern(millis, if (DateFormatter.INSTANCE.is12HourFormat()) "h:mm a" else "H:mm", zone)

    /**
     * Unit setting 1 picks the Fahrenheit value and any other value picks Celsius. roundToInt
     * rounds ties upward, so 21.5 becomes 22.
     */
    private fun temperature(c: Float, f: Float): Int = (if (AppSettings.getTempUnit() == 1) f else c).roundToInt()

    companion object {
        fun start(
            context: Context, minuteForecast: MinuteForecastBean, riseMillis: Long, setMillis: Long, timeZoneName: String?,
            currentCondition: CurrentConditionBean?, hourlyForecast: List<HourlyForecastBean>?
        ) {
            context.startActivity(Intent(context, MinuteForecastActivity::class.java)
                .putExtra("minute", Gson().toJson(minuteForecast))
                .putExtra("rise", riseMillis)
                .putExtra("set", setMillis)
                .putExtra("timeZone", timeZoneName)
                .putExtra("current", currentCondition?.let { Gson().toJson(it) })
                .putParcelableArrayListExtra("hourly", hourlyForecast?.let { ArrayList(it) }))
        }
    }
}
