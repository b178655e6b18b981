/*
 * Shows the daily forecast fragment for a location passed in the intent. By implementing
 * GeneratedComponentManager through a lazily built ActivityComponentManager, it lets Hilt resolve
 * an activity-level component for that fragment.
 */
package com.evbebex.weather.ui.daily

import android.os.Bundle
import androidx.core.os.bundleOf
import app.weather.ui.DailyForecastFragment
import com.evbebex.weatherapi.locations.LocationBean
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.common.SingleFragmentActivity

/*
 * The daily forecast list of one location ("data"): hosts DailyForecastFragment, whose view model comes from the
 * activity's component.
 */
class DailyForecastActivity : SingleFragmentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the restored fragment already holds its arguments, so nothing is shown
        // again.
        if (savedInstanceState != null) return
        // Without a location the screen finishes instead of showing an empty fragment.
        val location = intent.getParcelableExtra<LocationBean>("data") ?: return finish()
        showFragment(DailyForecastFragment().apply { arguments = bundleOf("K_ARGS" to location) })
    }

    companion object
}
