package app.weather.holders

import android.view.View
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity

/*
 * "More" on the hourly card: opens the hourly forecast screen of the page's location.
 */
class MoreClickListener(private val holder: HourlyViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val location = holder.viewModel?.currentLocation() ?: return
        HourlyForecastActivity.start(v.context, location)
    }
}
