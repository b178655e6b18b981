/*
 * Shows the daily forecast for one location passed in the arguments under "K_ARGS", and closes
 * itself when that argument is missing. onViewCreated offsets the list, the 45-day button and the
 * toolbar for the system bar and the bottom navigation. It then wires a DailyForecastAdapter whose
 * day taps call InterstitialAdManager.showAd with a DailyDetailLambda as the callback. The view
 * model loads forecasts by location key; each non-null list goes to the adapter, and each error
 * shows a Snackbar. The 45-day button opens PremiumActivity, and its visibility follows the
 * ad-free state once that state differs from the value read at view creation.
 */
package app.weather.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.channel.weather.forecast.R
import com.evbebex.weather.databinding.FragmentDailyForecastBinding
import com.evbebex.weather.ui.daily.DailyForecastViewModel
import com.evbebex.weather.ui.premium.PremiumActivity
import com.evbebex.weatherapi.locations.LocationBean
import com.google.android.material.snackbar.Snackbar
import app.ads2.InterstitialAdManager
import ads.AdConfig
import app.system.getSystemBarHeight
import app.view.goneIf
import app.view.throttleClick

class DailyForecastFragment : BaseFragment() {
    val viewBinding by viewBinding(FragmentDailyForecastBinding::bind)
    val viewModel: DailyForecastViewModel by viewModels()
    private lateinit var location: LocationBean
    lateinit var adapter: DailyForecastAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the "K_ARGS" parcel is absent or null, close() is called and the assignment is
        // skipped.
        location = arguments?.getParcelable<LocationBean>("K_ARGS")
            ?: return close()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val statusBarHeight = getSystemBarHeight(requireActivity())
        // This converts 64dp to pixels, rounding by adding 0.5 before truncating. At density 2.0
        // the result is 128.5, which gives 128 px.
        val bottomNavHeight = (64 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // The bottom padding always clears the system bar, and clears the 64dp navigation only
        // when ads are shown. For example, a 48 px bar plus 128 px gives 176 px; when ad-free it
        // is just 48 px.
        val bottomPadding = statusBarHeight + (if (!AdConfig.isAdFree()) bottomNavHeight else 0)
        viewBinding.recyclerView.setPadding(0, 0, 0, bottomPadding)

        // Lift the button by the same bar height
        viewBinding.btnGet45day.updateLayoutParams<RelativeLayout.LayoutParams> {
            bottomMargin += statusBarHeight
        }
        // This is a fixed 24dp top margin for the toolbar, e.g. 72 px at density 3.0 (72.5
        // truncated).
        val windowInsets = (24 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        viewBinding.toolbar.updateLayoutParams<RelativeLayout.LayoutParams> {
            this.setMargins(0, windowInsets, 0, 0)
        }
        (activity as? AppCompatActivity)?.let { act ->
            act.setSupportActionBar(viewBinding.toolbar)
            act.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        adapter = DailyForecastAdapter()
        // Only the tapped position is used; the clicked item is ignored in favour of the whole
        // items list. Nothing happens when the location has no time zone.
        adapter.onDayClick={pos, _ ->
            val items = adapter.items
            location.timeZone?.let { timeZone ->
                InterstitialAdManager.showAd(requireActivity(), DailyDetailLambda(this, timeZone, pos, items) as (Boolean) -> Unit)
            }
        }
        // The zone is set before the adapter is attached to the list, so the first bind already
        // formats in the location's zone.
        adapter.timeZone = location.timeZone?.timeZone
        if (adapter.timeZone != null) {

            adapter.notifyDataSetChanged()
        }
        viewBinding.recyclerView.adapter = adapter

        viewModel.dailyForecasts.observe(viewLifecycleOwner) { forecast ->
            forecast?.let {
                // items is assigned before submitList, so the day-click handler reads the same
                // list the adapter is showing.
                adapter.items = it
                adapter.submitList(it)
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            Snackbar.make(viewBinding.root, R.string.wearing_network_connect_error, Snackbar.LENGTH_LONG).show()
        }

        // The location key is the only input to the load; results arrive through the two observers
        // above.
        viewModel.loadForecast(location.key)

        viewBinding.btnGet45day.throttleClick {
            PremiumActivity.start(requireContext())
        }

        // This is a snapshot of the ad-free state at view creation. The observer below changes the
        // button only when a later value differs from it, so an emission equal to this snapshot
        // leaves the button as inflated.
        val adFree = AdConfig.isAdFree()
        AdConfig.adFreeState().observe(viewLifecycleOwner) { isAdFree ->
            if (isAdFree != adFree) {
                viewBinding.btnGet45day.goneIf(isAdFree)
            }
        }
    }
}
