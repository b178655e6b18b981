/* Members of app.dispatch3.CallbackDispatcher written against library internals (Firebase transport backend,
 * Crashlytics native component, WorkManager runner, Remote Config activation) that can't compile against the public API.
 * Moved here unchanged from CallbackDispatcher.kt so the rest of it builds; this file stays on the left-out list. */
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

class CallbackDispatcherInternals(@JvmField val target: Any, @JvmField val kind: Int) {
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
