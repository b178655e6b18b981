/*
 * Routes calls from many callback interfaces to one target object, choosing behaviour from a kind
 * code fixed at construction. Each branch casts `target`, and usually the callback argument, to
 * one specific type, so a mismatched target and kind fails with ClassCastException on first use.
 * `a`, `execute` and `onChanged` switch on `kind`; the other interface methods ignore it and each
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
import androidx.lifecycle.Observer
import app.config.AppConfig
import app.icons.IconPagerFragment
import app.icons.IconThemeBean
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
import app.drawer.RefreshFragment
import radar.RadarTypeObserver
import settings.AppSettings
import com.channel.weather.forecast.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.abt.AbtException
import com.google.firebase.encoders.EncodingException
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
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONException

/**
 * `target` is the object every callback acts on, and `kind` picks the branch inside `a`, `execute`
 * and `onChanged`. One instance therefore serves only the callbacks whose branches expect that
 * particular target type.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : r0.e, u4.a_2.a_3, w7.b_2, n8.a_2.a_3, e6.b_2, e6.h_2, gc.q, kc.f_2, Observer<Any?>, e6.e {
    /**
     * Branches on kind 9, 13, 21, 24, 25 and 26. Any other kind falls through to the last branch,
     * so an unlisted kind that reaches this method must carry a WidgetUpdateWork target and a
     * WeatherDataSet result.
     */
    override fun a(result: Any?)  {
        when (kind) {
            9 -> {
                val repository = target as WeatherRepository
                val locationBean = result as LocationBean
                // Stamps the location with the repository's current language before the DAO stores
                // it, so the stored record carries that language.
                locationBean.language = repository.currentLanguage()
                repository.dao.setLocation(locationBean)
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
                viewerViewModel.resultLive.j(res)
            }
            24 -> {
                val viewModel = target as WidgetCityViewModel
                // A null list is passed straight to `citiesLive` without being replaced.
                val cities = result as List<*>?
                viewModel.citiesLive.j(cities)
            }
            25 -> PeriodicTasksWork.handleResult(target as PeriodicTasksWork, result as PeriodicTasksWork.Result)
            26 -> (target as RemoteUpdateWork).handleData(result as WeatherDataSet)
            else -> (target as WidgetUpdateWork).handleData(result as WeatherDataSet)
        }
    }

    /**
     * The listener is always forwarded to `b.b`, and it is also kept in `c` only while `b` is a
     * w7.c_2. Holding the holder's monitor stops the type check and both additions from
     * interleaving with other code that synchronizes on the same holder.
     */
    override fun b(listener: w7.a_2) {
        val bundleHolder = target as t7.a_2
        synchronized(bundleHolder) {
            if (bundleHolder.b is w7.c_2) {
                bundleHolder.c.add(listener)
            }
            bundleHolder.b.b(listener)
        }
    }

    @Throws(IOException::class)
    fun send(request: Any?): Any {
        return sendRequest(target as j4.b_2, request as j4.b_2.a_2)
    }

    /**
     * Sends `request.b` as a gzip-compressed JSON POST and returns a j4.b_2.b_3 built from (status
     * code, redirect URL or null, long value). Write failures map to 500 or 400, a 301, 302 or 307
     * returns the Location URL, a 200 returns field `a` of the parsed body, and any other code
     * returns that code with 0.
     */
    private fun sendRequest(backend: j4.b_2, request: j4.b_2.a_2): Any {
        q4.a_2.e("Making request to: %s", request.a)
        val url = request.a
        val urlConnection: HttpURLConnection
        backend.apply {
            urlConnection = url.openConnection() as HttpURLConnection
            // The connect timeout is a fixed 30 000 ms, while the read timeout comes from the
            // backend's `g`.
            urlConnection.setConnectTimeout(30000)
            urlConnection.setReadTimeout(backend.g)
            urlConnection.setDoOutput(true)
            // Redirects are not followed automatically; a redirect is returned to the caller
            // together with its Location URL.
            urlConnection.setInstanceFollowRedirects(false)
            urlConnection.setRequestMethod("POST")
            urlConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"))
            // The header must match the body, which is gzip-compressed below.
            urlConnection.setRequestProperty("Content-Encoding", "gzip")
            urlConnection.setRequestProperty("Content-Type", "application/json")
            urlConnection.setRequestProperty("Accept-Encoding", "gzip")
            // The API key header is sent only when `request.c` is non-null.
            val apiKey = request.c
            if (apiKey != null) {
                urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
            }
            try {
                // Closing the gzip stream writes its trailer, so the body on the wire is only
                // complete once the inner `use` block ends.
                urlConnection.getOutputStream().use { outputStream ->
                    GZIPOutputStream(outputStream).use { gzipOutputStream ->
                        backend.a.a(request.b, BufferedWriter(OutputStreamWriter(gzipOutputStream)))
                    }
                }
            } catch (e: ConnectException) {
                // ConnectException and UnknownHostException are subclasses of IOException, so
                // these catches must come before the IOException catch. In the other order, an
                // unreachable host would be reported as 400 instead of 500.
                q4.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                return j4.b_2.b_3(500, null, 0L)
            } catch (e: UnknownHostException) {
                q4.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                return j4.b_2.b_3(500, null, 0L)
            } catch (e: EncodingException) {
                q4.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                return j4.b_2.b_3(400, null, 0L)
            } catch (e: IOException) {
                q4.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                return j4.b_2.b_3(400, null, 0L)
            }
        }

        // Reading the response code happens after the body has been fully written and closed.
        val responseCode = urlConnection.responseCode
        q4.a_2.e("Status Code: %d", responseCode)
        q4.a_2.a("CctTransportBackend", "Content-Type: %s", urlConnection.getHeaderField("Content-Type"))
        q4.a_2.a("CctTransportBackend", "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"))

        return when (responseCode) {
            // If the Location header is absent, the URL constructor throws and the exception
            // leaves `send`.
            302, 301, 307 -> j4.b_2.b_3(responseCode, URL(urlConnection.getHeaderField("Location")), 0L)
            200 -> backend.let {
                urlConnection.getInputStream().use { connectionStream ->
                    val inputStream = if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(connectionStream)
                    } else {
                        connectionStream
                    }
                    inputStream.use {
                        // The parsed response is cast to k4.h_2, and its `a` becomes the long
                        // third value of the result.
                        val value = (k4.n_2.a(BufferedReader(InputStreamReader(inputStream))) as k4.h_2).a
                        return@let j4.b_2.b_3(responseCode, null, value)
                    }
                }
            }
            else -> j4.b_2.b_3(responseCode, null, 0L)
        }
    }

    /**
     * Commits IME content into the view. On API 25 and up with flag bit 1 set,
     * `inputContentInfoCompat.a.c()` is called first and any exception makes the method return
     * false. The platform InputContentInfo is then attached to the extras, and a clip with source
     * 2 is handed to `o0.b0.q`. Returns true only when that call returns null.
     */
    override fun d(inputContentInfoCompat: r0.f_2, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var bundle = opts
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags and 1) != 0) {
                try {
                    inputContentInfoCompat.a.c()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                val inputContentInfo = inputContentInfoCompat.a.a() as InputContentInfo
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

        val description = inputContentInfoCompat.a.description
        val uri = inputContentInfoCompat.a.b()
        val linkUri = inputContentInfoCompat.a.d()
        val item = ClipData.Item(uri)
        // API 31 and up uses the a_2 builder and older versions use c_3. Both receive the same
        // clip, source 2, link URI and extras.
        val clipBuilder: o0.c_2.b_2 = if (Build.VERSION.SDK_INT >= 31) {
            o0.c_2.a_2(ClipData(description, item), 2)
        } else {
            o0.c_2.c_3(ClipData(description, item), 2)
        }

        clipBuilder.c(linkUri)
        clipBuilder.b(bundle)
        return o0.b0.q(view, clipBuilder.a()) == null
    }

    /**
     * Logs only when the Crashlytics tag is loggable at level 3 (DEBUG). It then stores `b.get()`,
     * cast to u7.a_2, into `crash.b`, replacing whatever was there.
     */
    override fun e(b: n8.b_2) {
        val crash = target as u7.c_2
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null as Throwable?)
        }
        crash.b.set(b.get() as u7.a_2)
    }

    /**
     * Kind 2 returns the result of `h()` on a t4.d_2 target. Every other kind treats the target as
     * s4.n_2, calls `c.a(i, 1)` for each element `i` of `b.H()`, and returns null.
     */
    override fun execute(): Any? {
        return when (kind){
            2 -> (target as t4.d_2).h()
            else -> {
                val runner = target as s4.n_2
                for (i in runner.b.H()) {
                    runner.c.a(i, 1)
                }
                null
            }
        }
    }

    /**
     * Proceeds only when `d0.a_2.a` returns 0 for either the fine or the coarse location
     * permission. Any exception while reading the last GPS fix is swallowed. `a()` is always
     * called at the end, so the listener finishes whether or not a location was emitted.
     */
    override fun g(listener: gc.p_2) {
        val context = target as Context
        if (d0.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || d0.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            try {
                val locationManager = context.getSystemService("location") as LocationManager
                val location = locationManager.getLastKnownLocation("gps")
                // Only a fix at most 15 minutes old is emitted. For example, a fix taken 10
                // minutes ago passes and one taken 16 minutes ago is skipped. An emitted fix has
                // its provider relabelled LAST_LOCATION.
                if (location != null && System.currentTimeMillis() - location.time <= TimeUnit.MINUTES.toMillis(15)) {
                    location.provider = "LAST_LOCATION"
                    (listener as sc.a0_2.a_2).onNext(location)
                }
            } catch (e: Exception) {
            }
        }
        (listener as sc.a0_2.a_2).a()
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
                val list = resource.data?.sortedWith(LocationNameComparator())
                adapter.items = list
                adapter.C(list)
            }
            11 -> {
                val fragment = target as DailyForecastFragment
                val resource = result as Resource<DailyForecastsBean>
                // With null data or an empty list the adapter is left untouched, but the loading
                // view below is still hidden.
                val size = resource.data?.dailyForecasts?.size ?: 0
                if (size > 0) {
                    if (AppConfig.isUnlimited()) {
                        val adapter = fragment.adapter
                        val list = resource.data?.dailyForecasts
                        adapter.items = list
                        adapter.C(list)
                    } else {
                        // Without the unlimited mode at most 30 days are shown
                        var count = resource.data?.dailyForecasts?.size ?: 0
                        // In limited mode the list is capped at 30 entries. For example, 45
                        // forecasts show the first 30, and 12 forecasts show all 12.
                        if (count > 30) {
                            count = 30
                        }
                        val adapter = fragment.adapter
                        val list = resource.data?.dailyForecasts?.subList(0, count)
                        adapter.items = list
                        adapter.C(list)
                    }
                }
                // Runs in every case, including when there was nothing to show.
                fragment.viewBinding.loadingView.visibility = View.GONE
            }
            12 -> {
                val fragment = target as MainFragment
                val s = result as String?
                try {
                    // Any runnable still pending is removed before the new one is posted, so only
                    // the latest string runs, 101 ms after it arrived. For example, two values
                    // arriving 50 ms apart cancel the first.
                    val pending = fragment.pendingRunnable
                    if (pending != null) {
                        fragment.binding.refreshView.removeCallbacks(pending)
                    }
                    fragment.pendingRunnable = s4.e(fragment, s, 2)
                    fragment.binding.refreshView.postDelayed(fragment.pendingRunnable, 101L)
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
                        holder.showView()
                    }
                    holder.aqiModel = model
                    holder.bindData()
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
                    holder.unit = AppSettings.unit()
                    holder.headline = data.headline
                    holder.bindData()
                }
            }
            17 -> {
                val holder = target as HourlyViewHolder
                val value = result as Int
                // Acts only on a real change in value, and redraws only when `chartMode` is 2 or
                // 3.
                if (holder.timeFormat != value) {
                    holder.timeFormat = value
                    val mode = holder.chartMode
                    if (mode == 2 || mode == 3) {
                        holder.refresh()
                    }
                }
            }
            18 -> {
                val holder = target as SunAndMoonHolder
                val value = result as Int
                if (holder.timeFormat != value) {
                    holder.timeFormat = value
                    val item = holder.dailyItem
                    if (item != null) {
                        val sunView = holder.binding.sunRiseSetView
                        val format = holder.timeFormat
                        val riseMillis = item.sun.epochRiseMillies
                        val setMillis = item.sun.epochSetMillies
                        // Uses the view model's time zone when one is present, and the device
                        // default otherwise.
                        val timeZone = holder.viewModel.timeZoneBean?.timeZone ?: TimeZone.getDefault()
                        // 0 selects the 12-hour pattern and any other value the 24-hour one. For
                        // example, 18:05 becomes "6:05 PM" or "18:05".
                        val pattern = if (format == 0) "h:mm a" else "H:mm"
                        sunView.sunriseTime = DateFormatter.format(riseMillis, pattern, timeZone)
                        sunView.sunsetTime = DateFormatter.format(setMillis, pattern, timeZone)
                        sunView.invalidate()
                    }
                }
            }
            19 -> {
                val fragment = target as LocationManagerFragment
                val s = result as String?
                val visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
                fragment.binding.imgMyLocation.visibility = visibility
                val adapter = fragment.adapter
                adapter.myLocationKey = s
                // `k()` is called after `myLocationKey` is set.
                adapter.k()
            }
            20 -> {
                val radarActivity = target as RadarActivity
                // Each value registers a new RadarTypeObserver, carrying the result int, with the
                // activity as lifecycle owner; earlier observers are not removed here.
                radarActivity.viewModel().radarTypeLive.e(radarActivity, RadarTypeObserver(radarActivity, result as Int))
            }
            else -> {
                val fragment = target as IconPagerFragment
                val list = result as List<IconThemeBean>?
                val adapter = fragment.adapter
                adapter.themes = list
                adapter.C(list)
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
            activity.firebaseAnalytics
        } catch (ignored: Exception) {
        }
        if ((e as ApiException).statusCode == 6) {
            try {
                activity.firebaseAnalytics
            } catch (ignored: Exception) {
            }
            (e as ResolvableApiException).a(activity)
        } else {
            try {
                activity.firebaseAnalytics
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * When `task.p()` is true, clears the stored state and returns true, whether or not `task.m()`
     * yields activated configs. Otherwise it returns false and changes nothing.
     */
    override fun then(task: e6.i_2): Any {
        val taskHolder = target as u8.c_2
        if (task.p()) {
            val metadataClient = taskHolder.d
            // Each reset runs under its own object's monitor: `c` is replaced with
            // `e6.l_2.e(null)`, then the file named `settings.b` is deleted.
            synchronized(metadataClient) { metadataClient.c = e6.l_2.e(null) as e6.y_2 }
            val settings = metadataClient.b
            synchronized(settings) { settings.a.deleteFile(settings.b) }
            return if (task.m() != null) {
                val `val` = (task.m() as v8.f_2).d
                if (taskHolder.b != null) {
                    try {
                        // JSON or ABT failures while parsing or applying experiments are logged
                        // and never propagated, so the task still results in true.
                        val parse = u8.c_2.c(`val`)
                        taskHolder.b.c(parse)
                    } catch (unused: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", unused)
                    } catch (unused2: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", unused2)
                    }
                }
                true
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                true
            }
        }
        return false
    }

    /**
     * Ignores its argument and always wraps the target holder via `e6.l_2.e`.
     */
    override fun h(result: Any?): e6.i_2 {
        val holder = target as com.google.firebase.remoteconfig.internal.a_2.a_3
        return e6.l_2.e(holder)
    }

}
