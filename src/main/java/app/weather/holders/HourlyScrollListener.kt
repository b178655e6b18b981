package app.weather.holders

import androidx.recyclerview.widget.RecyclerView
import com.evbebex.weather.databinding.ItemHolderHourlyBinding

/*
 * Keeps the hourly card's charts under the hour columns: shifts them by the list's horizontal scroll.
 */
class HourlyScrollListener(private val binding: ItemHolderHourlyBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val offset = -recyclerView.computeHorizontalScrollOffset().toFloat()
        binding.viewHoursChart.translationX = offset
        binding.viewHoursWind.translationX = offset
        binding.viewHoursRain.translationX = offset
    }
}
