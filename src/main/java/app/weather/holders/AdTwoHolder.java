/*
 * Second ad row variant. Like AdOneHolder, it wires a native ad view's predicate and callbacks
 * unless the app is ad-free, schedules a load in start() and follows the shared ad LiveData. It
 * also has a remove-ad button that opens the premium screen. Its hideItems and showItems extend
 * the base ones by toggling contentRoot, so the ad-free path in start() collapses that content
 * too.
 */
package app.weather.holders;

import android.view.View;

import com.evbebex.ad.view.NativeView;
import com.evbebex.weather.databinding.ItemHolderAd2Binding;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.premium.PremiumActivity;
import com.evbebex.weather.views.UnderlineTextView;

import java.util.Objects;

import ads.AdConfig;
import kotlin.Unit;
import utils.ContextUtils;
import kotlin.jvm.functions.Function0;
import observers.AdStateObserver;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import helpers.MainThreadPoster;
import app.ui.tasks.DelayedTaskRunnable;

public final class AdTwoHolder extends AdHolderBase {
  public static final KProperty<Object>[] delegatedProperties;
  public final by.kirich1409.viewbindingdelegate.LazyViewBindingProperty bindingDelegate =
      new by.kirich1409.viewbindingdelegate.LazyViewBindingProperty<>(new AdTwoBindingFactory());

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl reference = new PropertyReference1Impl(AdTwoHolder.class, "binding",
        "getBinding()Lcom/evbebex/weather/databinding/ItemHolderAd2Binding;", 0);
    properties[0] = reference;
    delegatedProperties = properties;
  }

  public AdTwoHolder(View itemView, WeatherPagerViewModel viewModel) {
    super(itemView, viewModel);
    com.bumptech.glide.manager.b_2.n(viewModel, "viewModel");

    // The remove-ad click is attached before the ad-free check below, so it is wired in ad-free
    // mode as well.
    UnderlineTextView removeAdButton = getBinding().removeAdButton;
    com.bumptech.glide.manager.b_2.m(removeAdButton, "binding.btnRemoveAd2");
    final class RemoveAdClick extends Lambda implements Function0 {
      public RemoveAdClick() {
        super(0);
      }

      @Override
      public final Object invoke() {
        PremiumActivity.Companion.start(ContextUtils.getActivity(AdTwoHolder.this));
        return Unit.INSTANCE;
      }
    }
    ContextUtils.setClickListener(removeAdButton, new RemoveAdClick());

    AdConfig adConfig = AdConfig.INSTANCE;
    if (!AdConfig.isAdFree()) {
      getBinding().adView.setPredicate(new AdTwoRegionSupplier(viewModel));
      getBinding().adView.setCallback(new NativeView.Callback() {
        @Override
        public final void onAdReloadRequest() {
          AdTwoHolder holder = AdTwoHolder.this;
          // Reload requests post a task for this holder to the main thread after a delay of 50
          // instead of reloading inside the callback.
          MainThreadPoster.postDelayed(new DelayedTaskRunnable(holder, 10), 50L);
        }

        @Override
        public final void onShowPremium() {
          PremiumActivity.Companion.start(ContextUtils.getActivity(AdTwoHolder.this));
        }

        @Override
        public final void onAdFailedToLoad() {
        }
      });
    }
  }

  @Override
  public final void destroy() {
    try {
      // Exceptions from the ad view's teardown are ignored, and an OutOfMemoryError only requests
      // a GC, so the base destroy still runs.
      getBinding().adView.destroy();
    } catch (Exception ignored) {
    } catch (OutOfMemoryError error) {
      System.gc();
    }
    super.destroy();
  }

  @Override
  public final void start() {
    super.start();
    AdConfig adConfig = AdConfig.INSTANCE;
    // Ad-free users get the row hidden, which through the override below also sets contentRoot to
    // GONE. Otherwise the load is posted after a delay of 100.
    if (AdConfig.isAdFree()) {
      hideItems();
    } else {
      MainThreadPoster.postDelayed(new AdLoadRunnable(this, 11), 100L);
    }
  }

  @Override
  public final void observeViewModel() {
    super.observeViewModel();
    androidx.lifecycle.LifecycleOwner owner = getViewModel().getLifecycleOwner();
    // No observer is registered when the view model has no lifecycle owner.
    if (owner != null) {
      AdConfig adConfig = AdConfig.INSTANCE;
      AdConfig.getAdLiveData().observe(owner, new AdStateObserver(owner, this, 5));
    }
  }

  @Override
  public final void hideItems() {
    super.hideItems();
    // GONE rather than INVISIBLE, so the hidden content takes no space in the row.
    View content = getBinding().contentRoot;
    com.bumptech.glide.manager.b_2.m(content, "binding.lyRoot2");
    content.setVisibility(View.GONE);
  }

  @Override
  public final void showItems() {
    super.showItems();
    View content = getBinding().contentRoot;
    com.bumptech.glide.manager.b_2.m(content, "binding.lyRoot2");
    content.setVisibility(View.VISIBLE);
  }

  public final ItemHolderAd2Binding getBinding() {
    return (ItemHolderAd2Binding) bindingDelegate.getValue(this, delegatedProperties[0]);
  }
}
