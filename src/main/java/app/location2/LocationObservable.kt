/*
 * Emits at most one device location to a single subscriber and then completes. On subscription it
 * checks location permission, then tries the network, GPS and passive providers. A recent enough
 * last known fix is delivered at once; otherwise it registers itself as listener on the main
 * looper and waits for onLocationChanged. The Disposable, the delivery path and the provider
 * callbacks share the observer, disposed and locationManager fields. When no permission, service
 * or provider leads to a request, the observer just completes without a value.
 */
package app.location2

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LocationObservable(context: Context) : Observable<Location>(), LocationListener {

    private var context: Context = context.applicationContext
    private val useLastKnown = true
    /**
     * Minimum interval of 5,000 ms between updates, passed to requestLocationUpdates.
     */
    private val minTimeMs = (5 * 1000).toLong()
    /**
     * A last known fix counts as fresh if it is at most 15 * 60 * 1000 = 900,000 ms old.
     */
    private val maxAgeMs = 15 * 60 * 1000
    /**
     * Assigned only in subscribeActual; deliverLocation runs only after that, either from
     * subscribeActual or from listener callbacks registered there.
     */
    private lateinit var locationManager: LocationManager
    private var observer: Observer<in Location>? = null
    private var provider: String? = null
    private var disposed = false

    /**
     * Emits the location, completes, clears observer and unregisters this listener, so later
     * callbacks find observer null and return early.
     */
    private fun deliverLocation(location: Location) {
        if (observer == null || disposed) return

        location.provider = "ANDROID_SDK_LOCATION"
        observer?.onNext(location)
        observer?.onComplete()
        observer = null
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        deliverLocation(location)
    }

    override fun onProviderDisabled(provider: String) {
        if (disposed) return

        // Reacts only when the disabled provider is the last one this instance requested.
        if (this.provider == provider) {
            try {
                if (!useLastKnown &&
                    (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                    ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0)
                ) {
                    val loc = locationManager.getLastKnownLocation(provider)
                    loc?.let { observer?.onNext(it) }
                }
            } catch (ignored: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
            observer?.onComplete()
        }
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    @SuppressLint("MissingPermission")
    override fun subscribeActual(observer: Observer<in Location>) {
        // Stored before onSubscribe so the Disposable can clear it if it is disposed right away.
        this.observer = observer
        observer?.onSubscribe(object : Disposable {
            override fun isDisposed() = disposed

            // Sets disposed first so pending callbacks are ignored. It fetches the LocationManager
            // itself because locationManager may not be assigned yet.
            override fun dispose() {
                disposed = true
                try {
                    this@LocationObservable.observer = null
                    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    lm.removeUpdates(this@LocationObservable)
                } catch (ignored: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            }
        })

        // Covers a subscriber that disposes inside onSubscribe: it receives an error and no
        // request is made.
        if (disposed) {
            observer?.onError(Throwable("context null"))
            return
        }

        // checkSelfPermission returns 0 when a permission is granted; holding neither fine nor
        // coarse permission ends the stream with onComplete and no value.
        if (ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != 0 && ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) != 0
        ) {
            observer?.onComplete()
            return
        }

        try {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        } catch (ignored: java.lang.Exception) {
            observer?.onComplete()
            return
        }
        var requestedUpdates = false
        // getProviders(true) lists only enabled providers; an empty list skips straight to the
        // completion check.
        val enabledProviders = locationManager.getProviders(true)

        if (enabledProviders.isNotEmpty()) {
            // Network is tried only while provider is unset, and provider keeps its value if this
            // instance is subscribed again.
            if (provider == null && enabledProviders.contains(LocationManager.NETWORK_PROVIDER)) {
                try {
                    val lastKnownLocation =
                        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    // With the 900,000 ms limit, a fix taken 600,000 ms ago is delivered at once
                    // and the method returns; one 1,200,000 ms old is skipped and updates are
                    // requested instead.
                    if (lastKnownLocation != null &&
                        (System.currentTimeMillis() - lastKnownLocation.time <= maxAgeMs.toLong() || !useLastKnown)
                    ) {
                        deliverLocation(lastKnownLocation)
                        return
                    }
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        minTimeMs,
                        0.0f,
                        this,
                        Looper.getMainLooper()
                    )
                    provider = LocationManager.NETWORK_PROVIDER
                    requestedUpdates = true
                } catch (ignored: java.lang.Exception) {
                }
            }

            // GPS is tried even after network was registered; both then report to this listener,
            // and the first fix wins because deliverLocation removes all of its updates.
            if (enabledProviders.contains(LocationManager.GPS_PROVIDER)) {
                try {
                    val lastKnownLocation =
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (lastKnownLocation != null &&
                        (System.currentTimeMillis() - lastKnownLocation.time <= maxAgeMs.toLong() || !useLastKnown)
                    ) {
                        deliverLocation(lastKnownLocation)
                        return
                    }
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        minTimeMs,
                        0.0f,
                        this,
                        Looper.getMainLooper()
                    )
                    provider = LocationManager.GPS_PROVIDER
                    requestedUpdates = true
                } catch (ignored: java.lang.Exception) {
                }
            }

            // Passive is the fallback, used only when neither earlier provider has set provider.
            if (provider == null && enabledProviders.contains(LocationManager.PASSIVE_PROVIDER)) {
                try {
                    val lastKnownLocation =
                        locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                    if (lastKnownLocation != null &&
                        (System.currentTimeMillis() - lastKnownLocation.time <= maxAgeMs.toLong() || !useLastKnown)
                    ) {
                        deliverLocation(lastKnownLocation)
                        return
                    }
                    locationManager.requestLocationUpdates(
                        LocationManager.PASSIVE_PROVIDER,
                        minTimeMs,
                        0.0f,
                        this,
                        Looper.getMainLooper()
                    )
                    provider = LocationManager.PASSIVE_PROVIDER
                    requestedUpdates = true
                } catch (ignored: java.lang.Exception) {
                }
            }
        }

        // Completes when no provider could be registered, such as when every request threw.
        if (!requestedUpdates) {
            this.observer?.onComplete()
        }
    }
}
