/*
 * Turns a submitted search string into the repository's city lookup by key. SearchCityFragment
 * uses it in flatMap on the view model's searchSubject, after onSearchAction has already dropped
 * blank queries.
 */
package app.search;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.ui.city.SearchViewModel;

import io.reactivex.functions.Function;

public final class CitySearchMapper implements Function {
   public final SearchViewModel viewModel;

   public CitySearchMapper(SearchViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object o) {
      SearchViewModel model = this.viewModel;
      String query = (String) o;
      b_2.n(model, "this$0");
      b_2.n(query, "it");
      return model.weatherRepository.requestCityByKey(query).compose(androidx.activity.result.a_2.a);
   }
}
