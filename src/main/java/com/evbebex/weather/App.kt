/*
 * Application class that, only in the main process, fills any unset unit and format settings from
 * the device locale. It then starts analytics, remote config, WorkManager work, delayed
 * main-thread jobs and mobile ads, and finally sets the initialized flag. Before that,
 * attachBaseContext installs extra dex files unless MultiDexSupport reports that the VM already supports
 * multidex. WorkManager receives the injected worker factory through getWorkManagerConfiguration.
 * The static instance and initialized fields are set only after the process check passes, so other
 * processes never see them set.
 */
package com.evbebex.weather

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Process
import android.text.format.DateFormat
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ads.AdSettings
import app.ads2.AppOpenAdManager
import config.ConfigHolder
import app.di.AdsInitListener
import app.di.BaseApplication
import app.display.DisplayInitializer
import io.reactivex.plugins.RxJavaPlugins
import app.util.AnalyticsSetup
import app.ui.tasks.DelayedTaskRunnable
import app.ui.tasks.TaskRunnable
import app.weather.ConfigRepository
import helpers.MainThreadPoster
import app.weather.callbacks.CallbackDispatcher
import app.weather.callbacks.WeatherHandler
import ads.cache.AdConfig
import ads.cache.AdRegistry
import com.bumptech.glide.Glide
import com.channel.weather.forecast.R
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import settings.AppSettings
import java.io.File
import java.util.Locale
import javax.inject.Inject

open class App : BaseApplication(), Configuration.Provider  {
    /**
     * workerFactory is lateinit, so requesting this configuration before injection has run throws
     * UninitializedPropertyAccessException.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()


    /**
     * Built on first access from this application and a new WeatherConfig.
     */
    val repository: ConfigHolder by lazy { ConfigHolder(this, WeatherConfig()) }
    /**
     * Opened lazily in private mode and read by isRecordLocationPermitted.
     */
    val preferences: SharedPreferences by lazy {
        getSharedPreferences(
            "com.weather.channel.shared.preferences",
            Context.MODE_PRIVATE
        )
    }

    @Inject
    lateinit var firebaseConfigRepository: ConfigRepository

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        if (MultiDexSupport.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                // If reading applicationInfo throws, info becomes null and installation is skipped
                // instead of failing.
                val info: ApplicationInfo? = try {
                    applicationInfo
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (info == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    // Returning here skips the closing install-done log.
                    return
                }
                MultiDexSupport.doInstallation(this, File(info.sourceDir), File(info.dataDir))
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                // Any failure during lookup or installation propagates out of attachBaseContext as
                // a RuntimeException, which stops application startup.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    override fun onCreate() {
        super.onCreate()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val running = activityManager.runningAppProcesses
        val myPID = Process.myPid()
        // Initialize only in the main process
        if (try {
                running.any {
                    it.pid == myPID && "com.channel.weather.forecast" == it.processName
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        ) {
            // instance must be set first because the time-format default below reads it.
            instance = this
            DisplayInitializer.init(this)
            // A value of -1 marks an unset preference, so each default is written once and later
            // launches keep the stored choice. A US country code gives 1, and any other gives 0.
            if (AppSettings.getTempUnit() == -1) {
                AppSettings.setTempUnit(if (Locale.getDefault().country == Locale.US.country) 1 else 0)
            }
            if (AppSettings.getWindUnit() == -1) {
                // Example: English gives 1, Russian gives 2, and German gives 0.
                AppSettings.setWindUnit(
                    if (Locale.getDefault().language.startsWith(Locale.ENGLISH.language)) 1 else if ("ru".equals(
                            Locale.getDefault().language,
                            ignoreCase = true
                        )
                    ) 2 else 0
                )
            }
            if (AppSettings.getVisibilityUnit() == -1) {
                AppSettings.setVisibilityUnit(if (Locale.getDefault().language.startsWith(Locale.ENGLISH.language)) 1 else 0)
            }
            if (AppSettings.getDateFormat() == -1) {
                val localeRuntime = Locale.getDefault()
                // Locale.US is checked first and gives 1. Other English locales such as en_GB, and
                // ru, fr, it, fi, no, es and th, give 0. Everything else, for example German,
                // gives 2.
                AppSettings.setDateFormat(
                    if (localeRuntime == Locale.US)
                        1 else if ("ru".equals(
                            localeRuntime.language,
                            ignoreCase = true
                        )
                        || localeRuntime.language == Locale.ENGLISH.language
                        || localeRuntime.language == Locale.FRANCE.language
                        || localeRuntime.language == Locale.ITALY.language
                        || "fi".equals(
                            localeRuntime.language,
                            ignoreCase = true
                        )
                        || "no".equals(
                            localeRuntime.language,
                            ignoreCase = true
                        )
                        || "es".equals(
                            localeRuntime.language,
                            ignoreCase = true
                        )
                        || "th".equals(
                            localeRuntime.language,
                            ignoreCase = true
                        )
                    ) 0 else 2
                )
            }
            if (AppSettings.getPrecipFormat() == -1) {
                AppSettings.setPrecipFormat(1)
            }
            if (AppSettings.getTimeFormat() == -1) {
                AppSettings.setTimeFormat(if (DateFormat.is24HourFormat(instance)) 1 else 0)
            }
            // Analytics failures are only printed, so the rest of startup continues.
            try {
                AnalyticsSetup.init(this)
                FirebaseAnalytics.getInstance(this)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            firebaseConfigRepository.fetch()

            val workManager = WorkManager.getInstance(this)
            workManager.pruneWork()

            // Two jobs are posted to run 3000 ms and 5000 ms after startup.
            MainThreadPoster.postDelayed(DelayedTaskRunnable(this, 5), 3000L)
            MainThreadPoster.postDelayed(TaskRunnable(this, 4), 5000L)

            MobileAds.initialize(this, AdsInitListener.INSTANCE)
            MobileAds.setAppMuted(true)
            AppOpenAdManager.isLoading = AdSettings.isAdFree()

            val builder = AdConfig.Builder()
            builder.context = this
            builder.appId = getString(R.string.admob_app_id)
            builder.adFree = AdSettings.isAdFree()
            val adConfig = AdConfig(builder)
            // If any step throws, for example from a null context, the exception is swallowed and
            // the AdRegistry fields stay unchanged.
            try {
                val applicationContext = adConfig.context!!.applicationContext
                AdRegistry.appContext = applicationContext
                AdRegistry.appId = adConfig.appId
                AdRegistry.options = AdConfig.options
            } catch (e: Exception) {
            }

            // Reached only on the main-process path, after the ads configuration.
            initialized = true

            AdSettings.get().setHandler(WeatherHandler.RAIN_HANDLER)

            RxJavaPlugins.setErrorHandler(CallbackDispatcher.DISPATCH_9)

        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            Glide.get(this).clearMemory()
        } catch (e: Exception) {
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        try {
            // 20 is the value of ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN. At that level an extra
            // Glide call runs before the level is passed on through g.
            if (level == 20) {
                Glide.get(this).clearMemory()
            }
            Glide.get(this).trimMemory(level)
        } catch (e: Exception) {
        }
    }


    companion object {
        var initialized: Boolean = false
        /**
         * lateinit, so reading instance in a non-main process, or before onCreate, throws.
         */
        lateinit var instance: App
    }


    /**
     * Returns the stored flag, or false when it was never written. If reading preferences throws,
     * it returns true instead.
     */
    fun isRecordLocationPermitted(): Boolean {
        try {
            return preferences.getBoolean("record_location_permisson", false)
        } catch (ignored: Exception) {
        }
        return true
    }

}
