package app.hourlyforecast

import android.os.Bundle
import android.content.res.Resources
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbebex.weather.databinding.FragmentHourlyForecastBinding
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel
import com.evbebex.weather.ui.premium.PremiumActivity
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import app.ext.click
import app.rx.RxSchedulerTransformer
import app.util.systemBarInset
import ads.AdConfig
import io.reactivex.rxjava3.schedulers.Schedulers

class HourlyForecastFragment : BaseHiltFragment() {
    private val viewModel: HourlyForecastViewModel by viewModels()
    private val binding by viewBinding(FragmentHourlyForecastBinding::bind)
    private var adapter: HourlySectionAdapter? = null
    private var hourlyForecasts: List<HourlyForecastBean>? = null
    private var location: LocationBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        location = arguments?.getParcelable("K_ARGS")
        if (location == null) {
            closeHost()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val drawInsetHeight = systemBarInset(requireActivity())

        val rvBottomPadding = drawInsetHeight + if (AdConfig.isPremium()) {
            0
        } else (64 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.recyclerView.setPadding(0, 0, 0, rvBottomPadding)

        (binding.btnGet120hour.layoutParams as RelativeLayout.LayoutParams).apply {
            bottomMargin += drawInsetHeight
        }.let(binding.btnGet120hour::setLayoutParams)

        (binding.toolbar.layoutParams as RelativeLayout.LayoutParams).apply {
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
        AdConfig.isPremium().let {
            AdConfig.premiumLiveData().observe(
                viewLifecycleOwner, ButtonVisibilityObserver(this, it))
        }
        if (location != null) {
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

    private fun loadForecast() {
        binding.loadingView.visibility = View.VISIBLE
        binding.btnRefresh.visibility = View.GONE
        // Premium users get 120 hours, everyone else 72
        viewModel.repository.getHourlyForecasts(location!!.key, if (AdConfig.isPremium()) 120 else 72)
            .compose(androidx.activity.result.a_2.a)
            .compose(RxSchedulerTransformer(Schedulers.io()))
            .subscribe { viewModel.location.postValue(it) }
    }
}
