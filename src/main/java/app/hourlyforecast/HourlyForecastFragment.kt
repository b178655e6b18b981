/*
 * Shows the hourly forecast for a location taken from the fragment arguments, and closes the host
 * when there is no location. When the view is created, it adds the system-bar inset to the list
 * padding and to the 120-hour button, plus extra bottom space for non-premium users. loadForecast
 * shows the loading view and requests the forecast, turning errors into Resource.error(). It then
 * posts each result to forecastLiveData, which is observed through CallbackDispatcher. An empty
 * location value clears the stored forecasts.
 */
package app.hourlyforecast

import android.os.Bundle
import android.content.res.Resources
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbebex.weather.databinding.FragmentHourlyForecastBinding
import com.evbebex.weather.model.Resource
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel
import com.evbebex.weather.ui.premium.PremiumActivity
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import app.ext.click
import app.dispatch.CallbackDispatcher
import app.util.systemBarInset
import ads.AdConfig

class HourlyForecastFragment : BaseHiltFragment() {
    private val viewModel: HourlyForecastViewModel by viewModels()
    val binding by viewBinding(FragmentHourlyForecastBinding::bind)
    @JvmField var adapter: HourlySectionAdapter? = null
    @JvmField var hourlyForecasts: List<@JvmSuppressWildcards HourlyForecastBean>? = null
    @JvmField var location: LocationBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        location = arguments?.getParcelable("K_ARGS")
        // With no location, onViewCreated later skips observing and loading, because of its null
        // check.
        if (location == null) {
            closeHost()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val drawInsetHeight = systemBarInset(requireActivity())

        // Converts 64 dp to pixels with rounding, e.g. density 2.0 gives 64*2.0+0.5 = 128.5, which
        // truncates to 128 px; premium users get only the inset.
        val rvBottomPadding = drawInsetHeight + if (AdConfig.isPremium()) {
            0
        } else (64 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.recyclerView.setPadding(0, 0, 0, rvBottomPadding)

        (binding.btnGet120hour.layoutParams as RelativeLayout.LayoutParams).apply {
            // Adds the inset on top of whatever bottom margin the layout already set.
            bottomMargin += drawInsetHeight
        }.let(binding.btnGet120hour::setLayoutParams)

        (binding.toolbar.layoutParams as RelativeLayout.LayoutParams).apply {
            // Replaces all toolbar margins with a 24 dp top margin only.
            setMargins(0, (24 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0, 0)
        }.let(binding.toolbar::setLayoutParams)

        hostActivity?.let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
            }
        }

        binding.btnRefresh.click {
            loadForecast()
        }

        binding.btnGet120hour.click {
            PremiumActivity.launch(requireContext())
        }
        // The premium status read at view creation is handed to the observer along with later
        // changes.
        AdConfig.isPremium().let {
            AdConfig.premiumLiveData().observe(
                viewLifecycleOwner, ButtonVisibilityObserver(this, it))
        }
        if (location != null) {
            viewModel.forecastLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 17))
            viewModel.location.observe(viewLifecycleOwner, Observer {
                it.also {
                    if (it.isEmpty()) {
                        hourlyForecasts = emptyList()
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
            loadForecast()
        }
    }

    fun loadForecast() {
        binding.loadingView.visibility = View.VISIBLE
        binding.btnRefresh.visibility = View.GONE
        // Premium users get 120 hours, everyone else 72
        viewModel.repository.hourlyForecast(location!!.key, if (AdConfig.isPremium()) 120 else 72)
            .compose(androidx.activity.result.a_2.a())
            .onErrorReturnItem(Resource.error())
            .subscribe { viewModel.forecastLiveData.postValue(it) }
    }
}
