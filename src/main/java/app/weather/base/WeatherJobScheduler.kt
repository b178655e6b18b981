/*
 * Schedules the daily weather refresh through one of two mechanisms, picked by OS version. Both
 * existing schedules are cancelled first, then Android 10 (Q) and newer use
 * DailyBriefWeatherService work while older versions use DailyWeatherJobService.
 */
package app.weather.base

import android.content.Context
import android.os.Build
import com.evbebex.weather.service.brief.DailyBriefWeatherService
import com.evbebex.weather.service.brief.DailyWeatherJobService
import java.util.concurrent.TimeUnit

class WeatherJobScheduler {
    companion object {
        fun cancelSchedule(context: Context) {
            DailyWeatherJobService.cancel(context)
            DailyBriefWeatherService.cancelSchedule(context)
        }

        val instance: WeatherJobScheduler? = null
        /**
         * 12 hours, i.e. 43,200,000 ms.
         */
        val UPDATE_INTERVAL: Long = TimeUnit.HOURS.toMillis(12)
        fun scheduleJob(context: Context) {
            // Cancelling both kinds first leaves only the schedule set below in place.
            cancelSchedule(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return DailyBriefWeatherService.scheduleWork(context)
            }
            DailyWeatherJobService.scheduleJob(context)
        }
    }
}
