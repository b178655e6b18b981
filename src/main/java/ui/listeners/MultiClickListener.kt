/*
 * Runs one of several click actions chosen by kind on a target whose type must match that kind,
 * otherwise the cast throws ClassCastException. The actions dismiss dialogs, open system network
 * settings, show an interstitial before opening a daily forecast, or start the city search screen.
 */
package ui.listeners

import android.content.Intent
import android.view.View
import app.ads2.InterstitialAdManager
import app.drawer.LocationConfirmDialog
import app.location.BackgroundLocationDialog
import app.location.WeatherPagerFragment
import app.theme.ThemeApplyDialog
import app.theme.ThemeFragment
import app.ui.LocationManagerFragment
import app.utils.activityOf
import app.weather.holders.DailyForecastHolder
import app.weather.holders.OpenDailyForecastAction
import com.evbebex.weather.ui.city.SearchCityActivity
import com.evbebex.weatherapi.locations.LocationBean

// Click listener shared by several screens; kind selects the action to run.
class MultiClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
      when (kind) {
        0 -> {
         (target as AlphaTarget).click()
        }
        1 -> {
         val target = target as LocationConfirmDialog
         target.dismiss()
        }
        2 -> {
         val target = target as BackgroundLocationDialog
         // The callback runs at most once and is then cleared, and the dialog is dismissed whether
         // or not one was set.
         if (target.onGrantedCallback != null) {
            if (target.onGrantedCallback != null) {
               target.onGrantedCallback!!.invoke()
            }
            target.onGrantedCallback = null
         }
         target.dismiss()
        }
        3 -> {
         val target = target as WeatherPagerFragment
         val context = target.requireContext()
         // "wifi" is the Wi-Fi system service name; with Wi-Fi off the Wi-Fi settings screen
         // opens, otherwise the wireless settings screen does.
         if (!(context.applicationContext
                 .getSystemService("wifi") as android.net.wifi.WifiManager).isWifiEnabled) {
            // Failure to start the settings screen is ignored, so the click then has no visible
            // effect.
            try {
               val intent = Intent("android.settings.WIFI_SETTINGS")
               context.startActivity(intent)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
               System.gc()
            }

         } else {
            try {
               val intent2 = Intent("android.settings.WIRELESS_SETTINGS")
               context.startActivity(intent2)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
               System.gc()
            }

         }
        }
        4 -> {
         val target = target as DailyForecastHolder
         // With no view model or no current location, nothing happens.
         val location: LocationBean? = target.viewModel?.currentLocation()
          if (location != null) {
            // The interstitial is shown with an OpenDailyForecastAction built from this holder and
            // the location.
            InterstitialAdManager.showAd(target.activityOf(), OpenDailyForecastAction(target, location))
          }
        }
        5 -> {
         val target = target as LocationManagerFragment
         SearchCityActivity.start(target, 2)
        }
        6 -> {
         val target = target as ThemeFragment
         target.dismiss()
        }
          else -> {
          val target = target as ThemeApplyDialog
         target.dismiss()
         }
      }
    }

}
