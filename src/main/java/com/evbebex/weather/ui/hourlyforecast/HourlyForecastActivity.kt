/*
 * Shows the hourly forecast fragment for one location. start puts the location under "data", and
 * onCreate forwards it to the fragment under "K_ARGS".
 */
package com.evbebex.weather.ui.hourlyforecast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.hourlyforecast.BaseHiltActivity
import app.hourlyforecast.HourlyForecastFragment
import com.evbebex.weatherapi.locations.LocationBean

/*
 * The hourly forecast list of one location ("data"): hosts HourlyForecastFragment.
 */
class HourlyForecastActivity : BaseHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        // With no location the activity finishes, and after recreation the restored fragment is
        // kept as it is.
        val location = intent.getParcelableExtra<LocationBean>("data") ?: return finish()
        showFragment(HourlyForecastFragment().apply { arguments = bundleOf("K_ARGS" to location) })
    }

    companion object {
        fun start(context: Context, location: LocationBean) {
            context.startActivity(Intent(context, HourlyForecastActivity::class.java).putExtra("data", location))
        }
    }
}
