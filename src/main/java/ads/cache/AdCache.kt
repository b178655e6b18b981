/*
 * Whether the ad cards of the home page are on: they are while the app shows ads (nothing bought).
 */
package ads.cache

import app.ads.AdSettings

object AdCache {
    @JvmStatic
    val isEnabled: Boolean
        get() = !AdSettings.isAdFree()
}
