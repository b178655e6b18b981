/*
 * Zero-argument callback that opens the city search screen from its owning weather pager fragment.
 */
package app.location;

import com.evbebex.weather.ui.city.SearchCityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CitySearchAction extends Lambda<Unit> implements Function0<Unit> {
   @Override
   public final Unit invoke() {
      try {
         // requireActivity throws when the fragment is detached; that and any launch failure are
         // swallowed, and an out-of-memory error only requests garbage collection, so invoke
         // always returns Unit.
         SearchCityActivity.Companion.start(this.owner.requireActivity(), 10);
      } catch (Exception e) {
      } catch (OutOfMemoryError outOfMemoryError) {
         System.gc();
      }
      return Unit.INSTANCE;
   }

   public CitySearchAction(WeatherPagerFragment weatherPagerFragment) {
      super(0);
      this.owner = weatherPagerFragment;
   }
   public final WeatherPagerFragment owner;
}
