/* Member of app.weather.callbacks.WeatherCallback written against library internals (Firebase transport
 * event store) that can't compile against the public API.
 * Moved here unchanged from WeatherCallback.kt so the rest of it builds; this file stays on the left-out list. */
package app.weather.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.evbebex.weather.model.AqiModel
import com.evbebex.weather.model.Resource
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weather.work.RemoteUpdateWork

class WeatherCallbackInternals {
    override fun execute(): Any? {
        val store = first as s4.l_2
        val events = second as Iterable<*>
        store.c.j(events)
        return null
    }
}
