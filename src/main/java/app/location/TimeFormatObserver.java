/*
 * Callback for WeatherPagerFragment: any consumed value stops the refresh indicator, and an
 * observed integer picks the clock's time format.
 */
package app.location;

import androidx.lifecycle.Observer;

public final class TimeFormatObserver implements Observer, io.reactivex.functions.Consumer {
   @Override
   public final void accept(Object obj) {
      WeatherPagerFragment weatherPagerFragment = this.owner;
      weatherPagerFragment.setRefreshing(false, false);
   }

   @Override
   public final void onChanged(Object obj) {
      WeatherPagerFragment weatherPagerFragment = this.owner;
      Integer integer = (Integer) obj;
      // 0 selects 12-hour text such as 'Mon 03:05 PM'; null or any other value selects 24-hour
      // text such as 'Mon 15:05'.
      if (integer != null && integer.intValue() == 0) {
         // Both patterns get the same value so the clock ignores the device's 24-hour setting.
         weatherPagerFragment.getBinding().clock.setFormat12Hour("EE hh:mm aa");
         weatherPagerFragment.getBinding().clock.setFormat24Hour("EE hh:mm aa");
      } else {
         final String string = "EE HH:mm";
         weatherPagerFragment.getBinding().clock.setFormat12Hour(string);
         weatherPagerFragment.getBinding().clock.setFormat24Hour(string);
      }
   }
   public TimeFormatObserver(WeatherPagerFragment weatherPagerFragment) {
      super();
      this.owner = weatherPagerFragment;
   }
   public final WeatherPagerFragment owner;
}
