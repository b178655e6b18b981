package ratelimit

import android.os.SystemClock

/*
 * Tells whether the data stored under a key is older than the timeout (in minutes), so it should be
 * fetched again; asking marks the key as fetched now.
 */
class RateLimiter(timeoutMinutes: Int) {
    private val timeoutMillis = timeoutMinutes * 60_000L
    private val lastFetched = HashMap<String, Long>()

    @Synchronized
    fun isExpired(key: String): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = lastFetched[key]
        if (last == null || now - last > timeoutMillis) {
            lastFetched[key] = now
            return true
        }
        return false
    }
}
