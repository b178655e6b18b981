/*
 * Routes calls from many callback interfaces to one target object, choosing behaviour from a kind
 * code fixed at construction. Each branch casts `target`, and usually the callback argument, to
 * one specific type, so a mismatched target and kind fails with ClassCastException on first use.
 * `accept` and `onChanged` switch on `kind`; the other interface methods ignore it and each
 * assumes a single target type. Data moves from the callback argument into the target's fields,
 * adapters, LiveData or storage. Apart from the two constructor values, the dispatcher holds no
 * state of its own.
 */
package app.dispatch3

import android.content.ClipData
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.Observer
import ads.AdConfig
import app.icons.IconPagerFragment
import com.evbebex.weather.model.IconTheme
import app.search.LocationNameComparator
import app.search.SearchCityFragment
import app.util.DateFormatter
import app.weather.WeatherRepository
import app.weather.holders.AqiHolder
import app.weather.holders.DailyForecastHolder
import app.weather.holders.HourlyViewHolder
import app.weather.holders.SunAndMoonHolder
import app.weather.ui.DailyForecastFragment
import app.ui.LocationManagerFragment
import app.drawer.MainFragment
import app.drawer.SelectCityPageRunnable
import app.drawer.RefreshFragment
import radar.RadarTypeObserver
import settings.AppSettings
import com.channel.weather.forecast.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import com.evbebex.weather.databinding.DialogSettingUnitBinding
import com.evbebex.weather.model.AqiModel
import com.evbebex.weather.model.RainViewBean
import com.evbebex.weather.model.Resource
import com.evbebex.weather.model.Status
import com.evbebex.weather.model.WeatherDataSet
import com.evbebex.weather.ui.radar.RadarActivity
import com.evbebex.weather.ui.radar.ViewerViewModel
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity
import com.evbebex.weather.ui.widgetconfig.WidgetCityViewModel
import com.evbebex.weather.work.PeriodicTasksWork
import com.evbebex.weather.work.RemoteUpdateWork
import com.evbebex.weather.work.WidgetUpdateWork
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.locations.LocationBean
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * `target` is the object every callback acts on, and `kind` picks the branch inside `accept`
 * and `onChanged`. One instance therefore serves only the callbacks whose branches expect that
 * particular target type.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : InputConnectionCompat.OnCommitContentListener, ObservableOnSubscribe<Any?>, Consumer<Any?>, Observer<Any?>, OnFailureListener {
    /**
     * Branches on kind 9, 13, 21, 24, 25 and 26. Any other kind falls through to the last branch,
     * so an unlisted kind that reaches this method must carry a WidgetUpdateWork target and a
     * WeatherDataSet result.
     */
    override fun accept(result: Any?)  {
        when (kind) {
            9 -> {
                val repository = target as WeatherRepository
                val locationBean = result as LocationBean
                // Stamps the location with the repository's current language before the DAO stores
                // it, so the stored record carries that language.
                locationBean.language = repository.currentLanguage()
                repository.dao.insertLocations(locationBean)
            }
            // The callback result is ignored here; the fragment is always refreshed with false.
            13 -> (target as RefreshFragment).refresh(false)
            21 -> {
                val viewerViewModel = target as ViewerViewModel
                val res = result as Resource<RainViewBean>
                if (res.status == Status.SUCCESS) {
                    val bean = res.data
                    val nowTime = System.currentTimeMillis()
                }
                // `host` and `resultLive` are updated for every status, not only SUCCESS. `host`
                // becomes null whenever the resource has no data.
                viewerViewModel.host = res.data?.host
                viewerViewModel.resultLive.value = res
            }
            24 -> {
                val viewModel = target as WidgetCityViewModel
                // A null list is passed straight to `citiesLive` without being replaced.
                val cities = result as List<*>?
                viewModel.citiesLive.value = cities
            }
            25 -> PeriodicTasksWork.handleResult(target as PeriodicTasksWork, result as PeriodicTasksWork.Result)
            26 -> (target as RemoteUpdateWork).handleData(result as WeatherDataSet)
            else -> (target as WidgetUpdateWork).handleData(result as WeatherDataSet)
        }
    }

    /**
     * Commits IME content into the view. On API 25 and up with flag bit 1 set,
     * `inputContentInfoCompat.requestPermission()` is called first and any exception makes the method return
     * false. The platform InputContentInfo is then attached to the extras, and a clip with source
     * 2 is handed to `o0.b0.q`. Returns true only when that call returns null.
     */
    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var bundle = opts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if ((flags and 1) != 0) {
                try {
                    inputContentInfoCompat.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                val inputContentInfo = inputContentInfoCompat.unwrap() as InputContentInfo
                if (bundle == null) {
                    bundle = Bundle()
                } else {
                    // The caller's bundle is copied rather than changed, so the extra added below
                    // never shows up in `opts`.
                    bundle = Bundle(bundle)
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
            }
        }

        val description = inputContentInfoCompat.description
        val uri = inputContentInfoCompat.contentUri
        val linkUri = inputContentInfoCompat.linkUri
        val item = ClipData.Item(uri)
        val clipBuilder = ContentInfoCompat.Builder(ClipData(description, item), 2)

        clipBuilder.setLinkUri(linkUri)
        clipBuilder.setExtras(bundle)
        return ViewCompat.performReceiveContent(view, clipBuilder.build()) == null
    }

    /**
     * Proceeds only when `d0.a_2.a` returns 0 for either the fine or the coarse location
     * permission. Any exception while reading the last GPS fix is swallowed. `a()` is always
     * called at the end, so the listener finishes whether or not a location was emitted.
     */
    override fun subscribe(listener: ObservableEmitter<Any?>) {
        val context = target as Context
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            try {
                val locationManager = context.getSystemService("location") as LocationManager
                val location = locationManager.getLastKnownLocation("gps")
                // Only a fix at most 15 minutes old is emitted. For example, a fix taken 10
                // minutes ago passes and one taken 16 minutes ago is skipped. An emitted fix has
                // its provider relabelled LAST_LOCATION.
                if (location != null && System.currentTimeMillis() - location.time <= TimeUnit.MINUTES.toMillis(15)) {
                    location.provider = "LAST_LOCATION"
                    listener.onNext(location)
                }
            } catch (e: Exception) {
            }
        }
        listener.onComplete()
    }


    /**
     * Switches on kind 10 to 20; any other kind treats the target as IconPagerFragment and the
     * result as a theme list.
     */
    override fun onChanged(result: Any?) {
        when (this.kind) {
            10 -> {
                val fragment = target as SearchCityFragment
                val resource = result as Resource<List<LocationBean>>
                val adapter = fragment.adapter
                // Sorting produces a new list ordered by LocationNameComparator. When the resource
                // has no data, null is handed to the adapter.
                val list = resource.data?.sortedWith(LocationNameComparator<Any>())
                adapter.locations = list ?: emptyList()
                adapter.submitList(list)
            }
            11 -> {
                val fragment = target as DailyForecastFragment
                val resource = result as Resource<DailyForecastsBean>
                // With null data or an empty list the adapter is left untouched, but the loading
                // view below is still hidden.
                val size = resource.data?.dailyForecasts?.size ?: 0
                if (size > 0) {
                    if (AdConfig.isPremium()) {
                        val adapter = fragment.adapter
                        val list = resource.data!!.dailyForecasts
                        adapter.items = list
                        adapter.submitList(list)
                    } else {
                        // Without the unlimited mode at most 30 days are shown
                        var count = resource.data?.dailyForecasts?.size ?: 0
                        // In limited mode the list is capped at 30 entries. For example, 45
                        // forecasts show the first 30, and 12 forecasts show all 12.
                        if (count > 30) {
                            count = 30
                        }
                        val adapter = fragment.adapter
                        val list = resource.data!!.dailyForecasts.subList(0, count)
                        adapter.items = list
                        adapter.submitList(list)
                    }
                }
                // Runs in every case, including when there was nothing to show.
                fragment.viewBinding.loadingView.visibility = View.GONE
            }
            12 -> {
                val fragment = target as MainFragment
                val locationKey = result as String?
                try {
                    // Any runnable still pending is removed before the new one is posted, so only
                    // the latest string runs, 101 ms after it arrived. For example, two values
                    // arriving 50 ms apart cancel the first.
                    val pending = fragment.pendingRunnable
                    if (pending != null) {
                        fragment.viewBinding.refreshView.removeCallbacks(pending)
                    }
                    fragment.pendingRunnable = SelectCityPageRunnable(fragment, locationKey)
                    fragment.viewBinding.refreshView.postDelayed(fragment.pendingRunnable, 101L)
                } catch (unused: Exception) {
                } catch (unused: OutOfMemoryError) {
                    // OutOfMemoryError triggers `System.gc()`; other exceptions are ignored, and
                    // no runnable may be posted in either case.
                    System.gc()
                }
            }
            14 -> {
                val binding = target as DialogSettingUnitBinding
                // Values other than 0 or 1, including null, leave the label unchanged.
                when (result as Int?) {
                    0 -> binding.tvHourSystem.setText(R.string.hour_system_12)
                    1 -> binding.tvHourSystem.setText(R.string.hour_system_24)
                }
            }
            15 -> {
                val holder = target as AqiHolder
                val model = result as AqiModel
                // Only the first model is bound. Later values are ignored while `aqiModel` is
                // non-null.
                if (holder.aqiModel == null) {
                    if (holder.itemView.visibility != View.VISIBLE) {
                        holder.showItems()
                    }
                    holder.aqiModel = model
                    holder.updateContent()
                }
            }
            16 -> {
                val holder = target as DailyForecastHolder
                val resource = result as Resource<DailyForecastsBean>
                val data = resource.data
                // Null data is ignored. The unit is read from settings at bind time, not from the
                // resource.
                if (data != null) {
                    holder.forecasts = data
                    holder.columnCount = AppSettings.getTimeFormat()
                    holder.headline = data.headline
                    holder.updateForecasts()
                }
            }
            17 -> {
                val holder = target as HourlyViewHolder
                val value = result as Int
                // Acts only on a real change in value, and redraws only when `chartMode` is 2 or
                // 3.
                if (holder.timeFormat != value) {
                    holder.timeFormat = value
                    val mode = holder.chartType
                    if (mode == 2 || mode == 3) {
                        holder.refreshChart()
                    }
                }
            }
            18 -> {
                val holder = target as SunAndMoonHolder
                val value = result as Int
                if (holder.sunMoonIndex != value) {
                    holder.sunMoonIndex = value
                    val item = holder.dailyForecast
                    if (item != null) {
                        val sunView = holder.binding2.sunRiseSetView
                        val format = holder.sunMoonIndex
                        val riseMillis = item.sun.epochRiseMillies
                        val setMillis = item.sun.epochSetMillies
                        // Uses the view model's time zone when one is present, and the device
                        // default otherwise.
                        val timeZone = holder.viewModel?.currentLocation()?.timeZone?.timeZone ?: TimeZone.getDefault()
                        // 0 selects the 12-hour pattern and any other value the 24-hour one. For
                        // example, 18:05 becomes "6:05 PM" or "18:05".
                        val pattern = if (format == 0) "h:mm a" else "H:mm"
                        sunView.sunriseText = DateFormatter.INSTANCE.formatWithPattern(riseMillis, pattern, timeZone)
                        sunView.sunsetText = DateFormatter.INSTANCE.formatWithPattern(setMillis, pattern, timeZone)
                        sunView.invalidate()
                    }
                }
            }
            19 -> {
                val fragment = target as LocationManagerFragment
                val myLocationKey = result as String?
                val visibility = if (myLocationKey.isNullOrEmpty()) View.VISIBLE else View.GONE
                fragment.binding.imgMyLocation.visibility = visibility
                val adapter = fragment.adapter
                adapter.myLocationKey = myLocationKey
                // `k()` is called after `myLocationKey` is set.
                adapter.notifyDataSetChanged()
            }
            20 -> {
                val radarActivity = target as RadarActivity
                // Each value registers a new RadarTypeObserver, carrying the result int, with the
                // activity as lifecycle owner; earlier observers are not removed here.
                radarActivity.viewModel().radarTypeLive.observe(radarActivity, RadarTypeObserver(radarActivity, result as Int))
            }
            else -> {
                val fragment = target as IconPagerFragment
                val list = result as List<IconTheme>?
                val adapter = fragment.adapter
                adapter.themes = list
                adapter.submitList(list)
            }
        }
    }

    /**
     * Assumes the failure is an ApiException. Each `firebaseAnalytics` read is wrapped so that an
     * exception from the getter cannot stop the handling. Status code 6 casts the exception to
     * ResolvableApiException and passes the activity to its `a`.
     */
    override fun onFailure(e: Exception) {
        val activity = target as SetLocationWidgetConfigActivity
        try {
            com.bumptech.glide.manager.b_2.w("firebaseAnalytics")
        } catch (ignored: Exception) {
        }
        if ((e as ApiException).statusCode == 6) {
            try {
                com.bumptech.glide.manager.b_2.w("firebaseAnalytics")
            } catch (ignored: Exception) {
            }
            (e as ResolvableApiException).startResolutionForResult(activity, 1)
        } else {
            try {
                com.bumptech.glide.manager.b_2.w("firebaseAnalytics")
            } catch (ignored: Exception) {
            }
        }
    }
}
