/*
 * Dual-role callback for WeatherPagerFragment, selected by kind, that reacts to location changes.
 * As an RxJava consumer, kind 0 reloads the current location's weather and other kinds switch the
 * fragment and its view model to a newly emitted LocationBean. As a LiveData observer, kind 1
 * updates the clock time zone, location title and confirm button. Other kinds apply a day/night
 * flag and redraw the background from the stored conditions.
 */
package app.location;

import android.view.View;
import android.widget.TextClock;

import androidx.lifecycle.Observer;

import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import settings.AppSettings;

import java.util.TimeZone;

public final class LocationObserver implements io.reactivex.functions.Consumer, Observer {
   @Override
   public final void accept(Object obj) {
      switch (this.kind) {
         case 0: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            weatherPagerFragment.loadWeather(weatherPagerFragment.locationKey, false);
            return;
         }
         default: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            LocationBean location = (LocationBean) obj;
            weatherPagerFragment.loadWeatherData(location.getKey(), false, false);
            // The view model key is set before refresh so the refresh fetches data for the new
            // location.
            weatherPagerFragment.getViewModel().setLocationKey(location.getKey());
            weatherPagerFragment.getViewModel().refresh();
            return;
         }
      }
   }

   @Override
   public final void onChanged(Object obj) {
      switch (this.kind) {
         case 1: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            LocationBean weatherLocation = (LocationBean) obj;
            TextClock clock = weatherPagerFragment.getBinding().clock;
            TimeZoneBean timeZoneBean = weatherLocation.getTimeZone();
            TimeZone timeZone;
            String id;
            // A missing time zone at either level yields a null id, which TextClock treats as the
            // device's default zone.
            if (timeZoneBean != null && (timeZone = timeZoneBean.getTimeZone()) != null) {
               id = timeZone.getID();
            } else {
               id = null;
            }
            clock.setTimeZone(id);
            weatherPagerFragment.getBinding().locationText.setText(weatherLocation.getLocationName());
            // TextView marquee scrolling only runs while the view is selected.
            weatherPagerFragment.getBinding().locationText.setSelected(true);
            View btnLocationConfirm = weatherPagerFragment.getBinding().btnLocationConfirm;
            boolean visible = true;
            // only an automatically detected location can show the confirm button
            if (weatherPagerFragment.locationKey == null) {
               String key = weatherLocation.getKey();
               boolean confirmPref = false;
               try {
                  // The preference is per location, for example the prefix plus key '123'. A
                  // missing entry defaults to true, so the button shows until the preference is
                  // stored as false; a read error leaves confirmPref false and hides it.
                  confirmPref = AppSettings.prefs.getBoolean("KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_" + key, true);
               } catch (Exception e) {
               }
               if (!confirmPref) {
                  visible = false;
               }
            } else {
               visible = false;
            }
            btnLocationConfirm.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
         }
         default: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            Boolean isDaytime = (Boolean) obj;
            // A null flag is ignored, leaving the last known day/night state in place.
            if (isDaytime != null) {
               weatherPagerFragment.isDaytime = isDaytime;
               // Redraws with the stored currentWeather and isFirstLoad, so only the daytime part
               // changes.
               weatherPagerFragment.updateBackground(weatherPagerFragment.currentWeather, weatherPagerFragment.isFirstLoad);
            }
            return;
         }
      }
   }

   public LocationObserver(WeatherPagerFragment weatherPagerFragment, int i) {
      this.kind = i;
      this.owner = weatherPagerFragment;
   }
   public final WeatherPagerFragment owner;
   public final int kind;
}
