/*
 * Pager row that shows the air-quality index: a level label, the numeric index and a list of five
 * pollutant readings fed to a MultiTypeAdapter. observeViewModel() hides the row, observes
 * aqiResource, starts an AQI request for the current location on the io scheduler with aqiLive as
 * its target, and observes aqiLive. updateContent() renders aqiModel, which must be set
 * beforehand. The info button opens the AQI level screen through the interstitial ad manager.
 */
package app.weather.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.ItemHolderAqiBinding;
import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.aqi.MultiTypeAdapter;
import kotlin.Pair;
import kotlin.Unit;
import dataobservers.AqiDataObserver;
import app.dispatch.CallbackDispatcher;
import utils.ContextUtils;
import kotlin.jvm.functions.Function0;
import app.ads2.InterstitialAdManager;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import kotlin.reflect.KProperty;
import app.ui.tasks.TaskRunnable;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.rx.SchedulerTransformer;
import helpers.MainThreadPoster;
import io.reactivex.schedulers.Schedulers;
import utils.ViewUtils;
import app.weather.AqiFetcher;
import app.weather.WeatherRepository;

public final class AqiHolder extends BaseWeatherViewHolder {
  public static final KProperty<Object>[] delegatedProperties;
  public long timestamp;
  public AqiModel aqiModel;
  public boolean loaded;
  /**
   * One adapter serves every updateContent() call, which replaces its items each time.
   */
  public MultiTypeAdapter valueAdapter = new MultiTypeAdapter(1);
  public final by.kirich1409.viewbindingdelegate.LazyViewBindingProperty bindingDelegate =
      new by.kirich1409.viewbindingdelegate.LazyViewBindingProperty<>(new AqiBindingFactory());

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl reference = new PropertyReference1Impl(AqiHolder.class, "binding",
        "getBinding()Lcom/evbebex/weather/databinding/ItemHolderAqiBinding;", 0);
    properties[0] = reference;
    delegatedProperties = properties;
  }

  public AqiHolder(View itemView, WeatherPagerViewModel viewModel) {
    super(itemView, viewModel);
    com.bumptech.glide.manager.b_2.n(viewModel, "viewModel");

    getBinding().recyclerView.setAdapter(this.valueAdapter);

    ImageView infoButton = getBinding().infoButton;
    com.bumptech.glide.manager.b_2.m(infoButton, "binding.btnInfo");
    final class InfoClick extends Lambda implements Function0 {
      public InfoClick() {
        super(0);
      }

      @Override
      public final Object invoke() {
        // AqiLevelLauncher is the callback handed to showAd; it opens AQILevelActivity whatever
        // Boolean it receives.
        InterstitialAdManager.showAd(ViewUtils.findFragmentActivity(AqiHolder.this), new AqiLevelLauncher(AqiHolder.this));
        return Unit.INSTANCE;
      }
    }
    ContextUtils.setClickListener(infoButton, new InfoClick());
  }

  @Override
  public final void start() {
    super.start();
    // The delayed task is posted only while loaded is false, so a row marked as loaded skips it.
    if (!this.loaded) {
      MainThreadPoster.postDelayed(new TaskRunnable(this, 12), 100L);
    }
  }

  @Override
  public final void observeViewModel() {
    super.observeViewModel();
    // The row is hidden before any observer is attached; showItems() sets the container VISIBLE
    // again.
    hideItems();
    androidx.lifecycle.LifecycleOwner owner = getViewModel().getLifecycleOwner();
    if (owner != null) {
      getViewModel().aqiResource.observe(owner, new CallbackDispatcher(this, 11));
      WeatherPagerViewModel viewmodel = getViewModel();
      LiveData liveData = viewmodel.aqiLive;
      LocationBean locationBean = viewmodel.getLocation();
      // Without a location no request is made, but aqiLive is still observed below.
      if (locationBean != null) {
        WeatherRepository repository = viewmodel.weatherRepository;
        String key = locationBean.getKey();
        Objects.requireNonNull(repository);
        com.bumptech.glide.manager.b_2.n(key, "key");
        Observable apiCall = Observable.create(new AqiFetcher(key));
        com.bumptech.glide.manager.b_2.m(apiCall, "create<Resource<AqiModel\u2026it.onComplete()\n        }");
        Observable transformer = apiCall.compose(androidx.activity.result.a_2.a);
        Scheduler scheduler = Schedulers.io();
        com.bumptech.glide.manager.b_2.m(scheduler, "io()");
        // The request observable is composed with a_2.a and then with a SchedulerTransformer built
        // on Schedulers.io(), and is subscribed with a CallbackDispatcher that wraps aqiLive.
        transformer.compose(new SchedulerTransformer(scheduler)).subscribe(new CallbackDispatcher(liveData, 10));
      }
      // Registering this observer after the request starts loses nothing, because LiveData hands
      // its latest value to an observer when that observer becomes active.
      liveData.observe(owner, new AqiDataObserver(this, 15));
    }
  }

  @Override
  public final void hideItems() {
    super.hideItems();
    View container = getBinding().container;
    com.bumptech.glide.manager.b_2.m(container, "binding.lyRoot");
    container.setVisibility(View.GONE);
  }

  @Override
  public final void showItems() {
    super.showItems();
    View container = getBinding().container;
    com.bumptech.glide.manager.b_2.m(container, "binding.lyRoot");
    container.setVisibility(View.VISIBLE);
  }

  public final void updateContent() {
    AqiModel model = this.aqiModel;
    // The lines below dereference aqiModel directly, so it must be assigned before this is called.
    com.bumptech.glide.manager.b_2.k(model);
    View itemView = this.itemView;
    MultiTypeAdapter adapter = valueAdapter;
    // Rows are added in a fixed order, PM10, PM2.5, CO, NO2, SO2, each pairing a localized label
    // with its reading boxed as a Float.
    List list = new ArrayList();
    list.add(new Pair(itemView.getContext().getString(R.string.AirQualityPM10), Float.valueOf(model.getPm10())));
    list.add(new Pair(itemView.getContext().getString(R.string.AirQualityPM25), Float.valueOf(model.getPm25())));
    list.add(new Pair(itemView.getContext().getString(R.string.AirQualityCO), Float.valueOf(model.getCo())));
    list.add(new Pair(itemView.getContext().getString(R.string.AirQualityNO2), Float.valueOf(model.getNo2())));
    list.add(new Pair(itemView.getContext().getString(R.string.AirQualitySO2), Float.valueOf(model.getSo2())));

    adapter.setItems(list);

    // The bands are half-open: 0-50 Good, 51-100 Moderate, 101-150 unhealthy for sensitive groups,
    // 151-200 unhealthy, 201-300 very unhealthy. For example, aqi 120 fails the first two tests
    // and matches 101 <= 120 < 151. Any other value, including 301 and above or a negative one,
    // falls through to hazardous.
    int aqi = model.getAqi();
    getBinding().desText.setText(
      aqi >= 0 && aqi < 51 ? itemView.getContext().getString(R.string.Good) :
        51 <= aqi && aqi < 101 ? itemView.getContext().getString(R.string.Moderate) :
          101 <= aqi && aqi < 151 ? itemView.getContext().getString(R.string.unhealthy_sensitive) :
            151 <= aqi && aqi < 201 ? itemView.getContext().getString(R.string.unhealthy) :
              201 <= aqi && aqi < 301 ? itemView.getContext().getString(R.string.very_unhealthy) :
                itemView.getContext().getString(R.string.hazardous)
    );
    // The raw integer index is shown next to its band label.
    getBinding().aqiText.setText(String.valueOf(model.getAqi()));
  }

  public final ItemHolderAqiBinding getBinding() {
    return (ItemHolderAqiBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
  }
}
