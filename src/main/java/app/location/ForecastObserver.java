/*
 * Observer and pull-to-refresh listener bound to a WeatherPagerFragment, with kind choosing which
 * LiveData change it handles: kind 0 reacts to a forecast resource, any other kind to a
 * background-setting flag. The refresh callback ignores kind.
 */
package app.location;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbebex.weather.model.Resource;

public final class ForecastObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {
   @Override
   public final void onRefresh() {
      // A swipe asks the fragment to refresh, passing true; the fragment decides whether the
      // network allows it.
      this.owner.refreshIfNetworkAvailable(true);
   }


   @Override
   public final void onChanged(Object obj) {
      switch (this.kind) {
         case 0: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            Resource weatherResource = (Resource) obj;
            if (weatherResource.getData() != null) {
               // Jumps the list back to its first item whenever a resource with data arrives.
               weatherPagerFragment.getBinding().recyclerView.scrollToPosition(0);
            }
            return;
         }
         default: {
            WeatherPagerFragment weatherPagerFragment = this.owner;
            Boolean isBackground = (Boolean) obj;
            // Redraws the background only when the flag actually changed, so repeated identical
            // values do no work.
            if (weatherPagerFragment.isFirstLoad != isBackground) {
               weatherPagerFragment.isFirstLoad = isBackground;
               weatherPagerFragment.updateBackground(weatherPagerFragment.currentWeather, weatherPagerFragment.isFirstLoad);
            }
            return;
         }
      }
   }
   public ForecastObserver(WeatherPagerFragment weatherPagerFragment, int kind) {
      this.kind = kind;
      this.owner = weatherPagerFragment;
   }
   public final WeatherPagerFragment owner;
   public final int kind;
}
