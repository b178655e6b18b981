/*
 * Zero-argument function used as the ad view's predicate in AdTwoHolder. Each time it is invoked,
 * it reads the view model's current location key and the pager position from AppSettings and
 * returns b_2.h applied to the two.
 */
package app.weather.holders;

import com.evbebex.weather.ui.home.WeatherPagerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import settings.AppSettings;

public final class AdTwoRegionSupplier extends Lambda implements Function0 {
  public final WeatherPagerViewModel viewModel;

  public AdTwoRegionSupplier(WeatherPagerViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    String region = viewModel.locationKey;
    AppSettings appSettings = AppSettings.INSTANCE;
    return com.bumptech.glide.manager.b_2.h(region, AppSettings.getPagerPosition());
  }
}
