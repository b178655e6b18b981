/*
 * Common base for ad rows in the weather pager. It observes the view model like any weather
 * holder, then hides its items, so an ad row starts out hidden.
 */
package app.weather.holders;

import android.view.View;

import com.evbebex.weather.ui.home.WeatherPagerViewModel;

public class AdHolderBase extends BaseWeatherViewHolder {

  public AdHolderBase(View itemView, WeatherPagerViewModel viewModel) {
    super(itemView, viewModel);
    com.bumptech.glide.manager.b_2.n(viewModel, "viewModel");
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();
    hideItems();
  }

  @Override
  public void destroy() {
    super.destroy();
  }
}
