/*
 * One class serves two roles, chosen by constructor. As an Rx Consumer built for
 * WeatherPagerFragment with a String payload, it reloads weather for that payload. As a LiveData
 * Observer built for ThemeFragment with an IconTheme payload, it applies the theme. Each callback
 * casts the owner and payload to its own role's types. A ClassCastException follows if a callback
 * is invoked on an instance made by the other constructor.
 */
package app.location

import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.theme.ThemeFragment
import com.evbebex.weather.model.IconTheme
import com.evbebex.weatherapi.locations.LocationBean
import io.reactivex.functions.Consumer

/**
 * Reloads the weather of a resolved location, taking the network state into account,
 * or applies an icon theme once its selection is confirmed.
 */
class ConnectivityCallback private constructor(
    private val payload: Any,
    private val owner: Fragment,
    private val flag: Boolean
) : Consumer<Any?>, Observer<Any?> {
    constructor(
        owner: WeatherPagerFragment,
        payload: String,
        flag: Boolean
    ) : this(payload, owner, flag)

    constructor(flag: Boolean, owner: ThemeFragment, payload: IconTheme) : this(payload, owner, flag)

    /**
     * The emitted value is cast to LocationBean but otherwise unused.
     */
    override fun accept(it: Any?) {
        val payload = payload as String
        it as LocationBean
        (owner as WeatherPagerFragment).apply {
            val context = requireContext()
            // Counts as available only when active network info exists and reports available. Any
            // exception gives false, and OutOfMemoryError also requests a GC.
            val available = try {
                val manager = context.getSystemService("connectivity") as ConnectivityManager
                if (manager.activeNetworkInfo != null) {
                    manager.activeNetworkInfo?.isAvailable ?: false
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            } catch (e: OutOfMemoryError) {
                System.gc()
                false
            }
            // The third argument is true when the network is unavailable.
            loadWeatherData(payload, flag, !available)
            with(viewModel) {
                selectLocation(payload)
                refresh()
            }
        }
    }

    override fun onChanged(it: Any?) {
        (owner as ThemeFragment).apply {
            it as Boolean
            // Acts only when the emitted value is true and flag is false.
            if (it && !flag) {
                onThemeSelected?.invoke(payload as IconTheme)
                closeHost()
            }
        }
    }
}
