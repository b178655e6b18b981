/*
 * Callback run through the ad flow that adds the suggested city via SearchCityFragment.addCity.
 */
package app.search;

import com.evbebex.weather.model.CitySuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuggestionConfirmAction extends Lambda implements Function1 {
   public final SearchCityFragment fragment;
   public final CitySuggestion suggestion;

   public SuggestionConfirmAction(SearchCityFragment fragment, CitySuggestion suggestion) {
      super(1);
      this.fragment = fragment;
      this.suggestion = suggestion;
   }

   @Override
   public final Object invoke(Object o) {
      ((Boolean) o).booleanValue();
      // The Boolean argument is unboxed above but its value is ignored, so the city is added
      // whatever it says; a null argument would throw.
      SearchCityFragment.addCity(this.fragment, this.suggestion.getCityModel());
      return Unit.INSTANCE;
   }
}
