/*
 * Keeps one native ad loader per placement and tracks whether it has already requested an ad. The
 * loader is built once at construction, only when admobId is non-empty, and its native-ad and ad
 * listeners are given this holder. loadAd sends a request at most once unless forced, and posts a
 * delayed retry event instead when an ad is already held but its id is not cached. Holders are
 * shared through a companion map keyed by placementId, which Factory.getOrCreate fills under a
 * class-wide lock.
 */
package ads.cache

import ads.expiry.CacheEntry
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.weather.holders.AdLoadRunnable
import app.ads.events.AdLoadedEvent
import app.weather.callbacks.NativeAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.concurrent.TimeUnit

class NativeAdHolder(
    val placementId: String,
    var admobId: String,
    var cacheEntry: CacheEntry<String>
) {
    /**
     * Gates scheduleRetry: while false, no retry runnable is posted.
     */
    var enabled = true
    /**
     * Bound to the main looper, so retries posted here run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var adLoader: AdLoader? = null
    var nativeAd: NativeAd? = null

    /**
     * Set after each request so later non-forced loadAd calls return early.
     */
    var adRequested = false

    init {
        if (admobId.isNotEmpty()) {
            // Any builder failure is swallowed, which leaves adLoader null, and loadAd then does
            // nothing.
            try {
                adLoader = AdLoader.Builder(
                    AdConfig.applicationContext, admobId
                )
                    .forNativeAd(NativeAdListener(this, 8))
                    .withAdListener(AdLoadListener(this))
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                            .build()
                    )
                    .build()
            } catch (e: Exception) {

            }
        }
    }

    fun loadAd(force: Boolean) {
        if (admobId.isEmpty()) {
            return
        }
        // Reads as adLoader == null || (!force && adRequested), so force=true sends a request even
        // after one was sent.
        if (adLoader == null || !force && adRequested) {
            return
        }
        // Only on non-forced calls: with an ad already held whose admobId is not cached in
        // cacheEntry, a retry event is posted and no request is sent.
        if (!force && !cacheEntry.isCached(admobId) && nativeAd != null) {
            scheduleRetry(AdLoadedEvent(placementId, admobId))
            return
        }
        val adRequest = AdRequest.Builder().build()
        adLoader?.loadAd(
            adRequest
        )
        adRequested = true
    }


    /**
     * Returns true only when ads are not disabled, isOfflineMode is set and the active network is
     * connected or connecting; a missing network or any thrown error yields false.
     */
    fun isNetworkAvailable(): Boolean {
        if (AdConfig.isAdsDisabled || !AdConfig.isOfflineMode) {
            return false
        }
        val context: Context = AdConfig.applicationContext
        try {
            val connected: NetworkInfo? =
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (connected != null && connected.isConnectedOrConnecting) {
                return true
            }

        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return false
    }

    fun scheduleRetry(event: Any) {
        if (enabled) {
            handler.postDelayed(AdLoadRunnable(event, 3), 100)
        }
    }

    companion object {
        val factory = Factory()
        /**
         * getOrCreate stores each new holder here, so later calls with the same placementId get
         * the same instance.
         */
        val cache: HashMap<String, NativeAdHolder> = HashMap()

    }

    class Factory {
        fun getOrCreate(
            placementId: String,
            admobId: String,
            useBackupOnFail: Boolean,
            customClickCache: CacheEntry<String>?
        ): NativeAdHolder {
            var customClickCache = customClickCache
            // Checked again under the lock so two threads that both miss here cannot each create
            // and store a holder.
            if (cache[placementId] == null) {
                synchronized(NativeAdHolder::class.java) {
                    if (cache[placementId] == null) {
                        // A default entry uses AdConfig.cacheConfig.ttl read as milliseconds.
                        if (customClickCache == null) {
                            customClickCache =
                                CacheEntry(
                                    AdConfig.cacheConfig.ttl,
                                    TimeUnit.MILLISECONDS
                                )
                        }
                        val holder = NativeAdHolder(placementId, admobId, customClickCache!!)
                        cache[placementId] = holder
                        return holder
                    }
                }
            }
            // On this path the holder already exists, so the admobId argument is not applied to
            // it.
            val holder: NativeAdHolder? = cache[placementId]
            if (!TextUtils.isEmpty(placementId) && AdConfig.slotInfos!![placementId] != null) {
                holder!!
            }
            holder!!
            // A supplied entry does not replace the holder's own; only its ttl is copied onto it.
            if (customClickCache != null) {
                holder.cacheEntry.ttl = customClickCache!!.ttl
            }
            return holder
        }
    }
}
