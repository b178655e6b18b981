package app.weather.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.evbebex.weather.model.AqiModel
import com.evbebex.weather.model.Resource
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weather.work.RemoteUpdateWork

/**
 * Shared implementation of several small callbacks. [first] and [second] hold the captured
 * values; [kind] selects what [a] does.
 */
class WeatherCallback(val first: Any?, val second: Any?, val kind: Int) : o.a_2, u4.a_2.a_3, e6.e, gc.q, kc.f_2 {

    override fun a(value: Any?) {
        when (kind) {
            4 -> {
                val context = first as Context
                val viewModel = second as WeatherPagerViewModel
                var available = false
                try {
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
                viewModel.refreshWeatherDataState.j(true)
                try {
                    com.bumptech.glide.manager.b_2.w("firebaseAnalytics")
                } catch (e: Exception) {
                }
            }
            else -> {
                val key = first as String
                val work = second as RemoteUpdateWork
                RemoteUpdateWork.lastUpdateTimes.put(key, System.currentTimeMillis())
                work.updateSucceeded = true
            }
        }
    }

    override fun g(emitter: gc.p_2?) {
        val key = first as String
        val gson = second as x8.h_2
        val cached = k9.a_2.b().c(key)
        if (cached != null) {
            val aqi = gson.b(cached, AqiModel::class.java)
            (emitter as sc.a0_2.a_2).onNext(Resource.success(aqi))
        }
        (emitter as sc.a0_2.a_2).a()
    }

    override fun onFailure(e: Exception) {
        val completable = second as gc.u_2?
        completable?.onComplete()
    }

    override fun apply(value: Any?): Any? {
        val sql = first as String
        @Suppress("UNCHECKED_CAST")
        val bindArgs = second as Array<Any?>
        (value as n1.b_2).S(sql, bindArgs)
        return null
    }

    override fun execute(): Any? {
        val store = first as s4.l_2
        val events = second as Iterable<*>
        store.c.j(events)
        return null
    }
}
