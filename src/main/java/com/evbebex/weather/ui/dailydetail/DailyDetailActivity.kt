/*
 * Opens one day from a forecast list. start puts the whole list, the chosen index and the time
 * zone into the intent. onCreate picks the day at that index and hands it to the fragment together
 * with the time zone.
 */
package com.evbebex.weather.ui.dailydetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.dailydetail.DailyDetailFragment
import com.evbebex.weatherapi.forecast.DailyForecastItemBean
import com.evbebex.weatherapi.locations.TimeZoneBean
import ui.common.SingleFragmentActivity

/*
 * Detail of one forecast day: hosts DailyDetailFragment with the chosen day ("data") and its time zone ("data1").
 */
class DailyDetailActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment keeps its arguments, so none is added again.
        if (savedInstanceState != null) return
        val days = intent.getParcelableArrayListExtra<DailyForecastItemBean>("data")
        // A missing list or an index outside it finishes the screen; for example, index 5 with
        // three days gives null from getOrNull. A missing index defaults to 0.
        val day = days?.getOrNull(intent.getIntExtra("index", 0)) ?: return finish()
        showFragment(DailyDetailFragment().apply {
            arguments = bundleOf("data" to day, "data1" to intent.getParcelableExtra<TimeZoneBean>("data1"))
        })
    }

    companion object {
        fun start(context: Context, timeZone: TimeZoneBean, index: Int, days: List<DailyForecastItemBean>) {
            context.startActivity(Intent(context, DailyDetailActivity::class.java)
                .putExtra("data1", timeZone)
                .putExtra("index", index)
                .putParcelableArrayListExtra("data", ArrayList(days)))
        }
    }
}
