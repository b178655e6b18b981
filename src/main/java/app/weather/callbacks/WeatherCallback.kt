/*
 * Implements one callback object that can act as an SQL-running function, a failure listener, a
 * source of cached air-quality data, or a consumer whose behaviour is picked by kind. Each method
 * casts first and second to its own types, so an instance works only for the interfaces its
 * captured values fit, and a mismatch throws ClassCastException when it is called.
 */
package app.weather.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import app.display.CacheStore
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.Gson
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.functions.Consumer

import com.evbebex.weather.model.AqiModel
import com.evbebex.weather.model.Resource
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weather.work.RemoteUpdateWork

/**
 * Shared implementation of several small callbacks. [first] and [second] hold the captured
 * values; [kind] selects what [accept] does.
 */
class WeatherCallback(val first: Any?, val second: Any?, val kind: Int) : Function<Any?, Any?>, OnFailureListener, ObservableOnSubscribe<Any?>, Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            // For kind 4, first must be a Context and second a WeatherPagerViewModel; the network
            // check only decides whether the extra call below runs before the refresh.
            4 -> {
                val context = first as Context
                val viewModel = second as WeatherPagerViewModel
                var available = false
                try {
                    // Any exception here leaves available false, which is then handled the same as
                    // having no network.
                    val manager = context.getSystemService("connectivity") as ConnectivityManager
                    if (manager.activeNetworkInfo != null) {
                        val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
                        if (activeNetworkInfo != null) {
                            available = activeNetworkInfo.isAvailable
                        }
                    }
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
                // firebaseAnalytics is never initialized, so this access throws and is ignored.
                if (!available) {
                    try {
                        com.bumptech.glide.manager.b_2.w("firebaseAnalytics")
                    } catch (e: Exception) {
                    }
                }
                // The refresh is requested whether or not a network was found.
                viewModel.refreshLive.value = true
                try {
                    com.bumptech.glide.manager.b_2.w("firebaseAnalytics")
                } catch (e: Exception) {
                }
            }
            else -> {
                // Every other kind records the current time under key in the shared
                // lastUpdateTimes map and marks the work as succeeded.
                val key = first as String
                val work = second as RemoteUpdateWork
                RemoteUpdateWork.lastUpdateTimes.put(key, System.currentTimeMillis())
                work.updateSucceeded = true
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val key = first as String
        val gson = second as Gson
        // With no cached entry nothing is emitted but the stream still completes, so subscribers
        // see an empty result rather than an error.
        val cached = CacheStore.getInstance().getString(key)
        if (cached != null) {
            val aqi = gson.fromJson(cached, AqiModel::class.java)
            emitter.onNext(Resource.success(aqi))
        }
        emitter.onComplete()
    }

    override fun onFailure(e: Exception) {
        // Only second is read here; when it is null the failure is dropped.
        val completable = second as Observer<*>?
        completable?.onComplete()
    }

    /**
     * Runs the captured SQL with the captured bind arguments on the database passed in as value
     * and always returns null.
     */
    override fun apply(value: Any?): Any? {
        val sql = first as String
        @Suppress("UNCHECKED_CAST")
        val bindArgs = second as Array<Any?>
        (value as SupportSQLiteDatabase).execSQL(sql, bindArgs)
        return null
    }

}
