/*
 * Opens one hour from an hourly forecast list. start packs the list, the index and the time zone
 * into the intent. onCreate takes the hour at that index and passes it, with the time zone, as the
 * fragment's arguments.
 */
package com.evbebex.weather.ui.hourly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.locations.HourlyDetailFragment
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.TimeZoneBean
import ui.common.SingleFragmentActivity

/*
 * Detail of one forecast hour: hosts HourlyDetailFragment with the chosen hour ("data") and its time zone ("data1").
 */
class HourlyDetailActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment keeps its arguments, so nothing is shown again.
        if (savedInstanceState != null) return
        val hours = intent.getParcelableArrayListExtra<HourlyForecastBean>("data")
        val index = intent.getIntExtra("index", 0)
        // A missing list or an out-of-range index finishes the screen; for example, index 24 on a
        // 24-item list gives null.
        val hour = hours?.getOrNull(index) ?: return finish()
        showFragment(HourlyDetailFragment().apply {
            arguments = bundleOf("data" to hour, "data1" to intent.getParcelableExtra<TimeZoneBean>("data1"))
        })
    }

    companion object {
        fun start(context: Context, timeZone: TimeZoneBean, index: Int, hours: List<HourlyForecastBean>) {
            context.startActivity(Intent(context, HourlyDetailActivity::class.java)
                .putExtra("data1", timeZone)
                .putExtra("index", index)
                .putParcelableArrayListExtra("data", ArrayList(hours)))
        }
    }
}
