/*
 * Holds process-wide ad state in one object: the application context, per-slot settings keyed by
 * slot id, an ad-blocking flag, a debug slot id and a rate limiter. One of the init overloads must
 * run before applicationContext is read, because it is lateinit. Slot settings come from the
 * remote config at init or later through updateConfig, and each non-null slot list replaces the
 * whole map.
 */
package com.evbebex.ad.manager

import android.content.Context
import android.util.Log
import com.evbebex.ad.model.AdConfig
import com.evbebex.ad.model.AdSlotInfo
import com.evbebex.ad.util.RateLimiter
import java.util.concurrent.TimeUnit

object MyToolsAd {
    lateinit var applicationContext: Context

    internal var slotConfig: MutableMap<String, AdSlotInfo>? = HashMap()
    internal var isBlockAds = false
    internal var debugSlotAd: String? = null
    var sAdmobTestId: String? = null
    var sRateLimiter: RateLimiter<String> =
        Configuration.DEFAULT_RATE_LIMITER

    @JvmOverloads
    fun init(
        context: Context,
        admobAppId: String,
        rateLimiter: RateLimiter<String> =
            RateLimiter(1800L, TimeUnit.SECONDS)
    ) {
        // Keeps the application context rather than the passed one, because this object outlives
        // any single screen.
        applicationContext = context.applicationContext
        sRateLimiter = rateLimiter
    }

    fun init(config: Configuration) {
        // Any exception here, including a null config.context, is logged and not passed on, so a
        // failed init is reported without stopping the app's start; applicationContext may stay unset.
        try {
            applicationContext = config.context!!.applicationContext
            isBlockAds = config.isNoAd
            sRateLimiter = config.rateLimiter

            config.adRemoteConfig?.let { 
                setSlotConfig(it.adSlots)
            }
        } catch (e: Exception) {
            Log.e("MyToolsAd", "init failed", e)
        }
    }

    fun setSlotConfig(slots: List<AdSlotInfo>?) {
        // A null list leaves the current slots as they are instead of clearing them.
        if (slots == null) return
        slotConfig!!.clear()
        // A later slot with the same id overwrites an earlier one, so the map holds one entry per
        // id.
        slots.forEach { slot -> slotConfig!!.put(slot.id, slot) }
    }

    fun updateConfig(adConfigModel: AdConfig?) {
        if (adConfigModel == null) return
        setSlotConfig(adConfigModel.adSlots)
    }

    fun hasRemoteConfig(): Boolean {
        // Returns false both when the map is empty and when the field is null.
        return slotConfig?.isNotEmpty() == true
    }

    fun isBlockAds(): Boolean {
        return isBlockAds
    }

    fun setBlockAds(flag: Boolean) {
        this.isBlockAds = flag
    }

    fun setDebugSlotAd(debugSlotId: String) {
        debugSlotAd = debugSlotId
    }
}
