/*
 * Pager row that hosts a native ad view. Unless the app is ad-free, the constructor wires the ad
 * view's predicate and callbacks. start() then either hides the row or schedules an ad load, and
 * observeViewModel() subscribes to the shared ad LiveData for the view model's lifecycle owner.
 * The binding is created lazily through the delegate on the first getBinding() call.
 */
package app.weather.holders;

import android.view.View;

import com.evbebex.ad.view.NativeView;
import com.evbebex.weather.databinding.ItemHolderAd1Binding;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.premium.PremiumActivity;

import java.util.Objects;

import ads.AdConfig;
import utils.ContextUtils;
import observers.AdStateObserver;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import helpers.MainThreadPoster;
import app.ui.tasks.DelayedTaskRunnable;

public final class AdOneHolder extends AdHolderBase {
  public static final KProperty<Object>[] delegatedProperties;
  public final by.kirich1409.viewbindingdelegate.LazyViewBindingProperty bindingDelegate =
      new by.kirich1409.viewbindingdelegate.LazyViewBindingProperty<>(new AdOneBindingFactory());

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl reference = new PropertyReference1Impl(AdOneHolder.class, "binding",
        "getBinding()Lcom/evbebex/weather/databinding/ItemHolderAd1Binding;", 0);
    properties[0] = reference;
    delegatedProperties = properties;
  }

  public AdOneHolder(View itemView, WeatherPagerViewModel viewModel) {
    super(itemView, viewModel);
    com.bumptech.glide.manager.b_2.n(viewModel, "viewModel");
    AdConfig adConfig = AdConfig.INSTANCE;
    if (!AdConfig.isAdFree()) {
      // The supplier reads the view model's location key and the saved pager position each time it
      // is invoked, not once here.
      getBinding().adView.setPredicate(new AdOneRegionSupplier(viewModel));
      getBinding().adView.setCallback(new NativeView.Callback() {
        @Override
        public final void onAdReloadRequest() {
          AdOneHolder holder = AdOneHolder.this;
          // Reload requests are not handled inside the callback; a task for this holder is posted
          // to the main thread after a delay of 50.
          MainThreadPoster.postDelayed(new DelayedTaskRunnable(holder, 9), 50L);
        }

        @Override
        public final void onShowPremium() {
          PremiumActivity.Companion.start(ContextUtils.getActivity(AdOneHolder.this));
        }

        @Override
        public final void onAdFailedToLoad() {
        }
      });
    }
  }

  @Override
  public final void destroy() {
    // Exceptions from tearing down the ad view are swallowed, and an OutOfMemoryError only
    // requests a GC, so super.destroy() still runs in both cases.
    try {
      getBinding().adView.destroy();
    } catch (Exception unused) {
    } catch (OutOfMemoryError error) {
      System.gc();
    }
    super.destroy();
  }

  @Override
  public final void start() {
    super.start();
    AdConfig adConfig = AdConfig.INSTANCE;
    if (AdConfig.isAdFree()) {
      hideItems();
    } else {
      MainThreadPoster.postDelayed(new AdLoadRunnable(this, 4), 100L);
    }
  }

  @Override
  public final void observeViewModel() {
    super.observeViewModel();
    androidx.lifecycle.LifecycleOwner owner = getViewModel().getLifecycleOwner();
    // No ad-state observer is registered when the view model has no lifecycle owner.
    if (owner != null) {
      AdConfig adConfig = AdConfig.INSTANCE;
      AdConfig.getAdLiveData().observe(owner, new AdStateObserver(owner, this, 4));
    }
  }

  public final ItemHolderAd1Binding getBinding() {
    return (ItemHolderAd1Binding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
  }
}
