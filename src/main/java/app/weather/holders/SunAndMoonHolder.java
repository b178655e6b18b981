/*
 * Drives the sun-and-moon card of a weather page and forwards the holder's pause, resume and
 * destroy calls to its custom view. observeViewModel hands today's daily forecast, and each change
 * of the time-format setting, to dispatcher objects bound to this holder, so the card's content is
 * updated outside this class. The view binding is created lazily from the item view the first time
 * getBinding2 is called.
 */
package app.weather.holders;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;

import com.evbebex.weather.databinding.ItemHolderSunAndMoonBinding;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;

import settings.AppSettings;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SunAndMoonHolder extends BaseWeatherViewHolder {
    public DailyForecastItemBean dailyForecast;
    public boolean isAnimating = true;
    public int sunMoonIndex;


    public SunAndMoonHolder(View v, WeatherPagerViewModel viewModel) {
        super(v, viewModel);
        // Starts from the current time-format setting.
        sunMoonIndex = AppSettings.getTimeFormat();

    }

    @Override
    public final void destroy() {
        // Exceptions and out-of-memory errors from tearing down the view are caught, the latter
        // only prompting a collection request, so super.destroy still runs.
        try {
            getBinding2().sunMoonView.destroy();
        } catch (Exception ignore) {
        } catch (OutOfMemoryError oom){
            System.gc();
        }
        super.destroy();
    }

    @Override
    public final void pause() {
        // The base class pauses first and then the view; resume follows the same order.
        super.pause();
        getBinding2().sunMoonView.pause();
    }

    @Override
    public final void resume() {
        super.resume();
        getBinding2().sunMoonView.resume();
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        LifecycleOwner lifecycleOwner = getViewModel().getLifecycleOwner();
        if (lifecycleOwner != null) {
            // The alert observer is empty, so alerts leave this card unchanged.
            getViewModel().alertLive.observe(lifecycleOwner, value -> {
            });
            getViewModel().dailyLive.observe(lifecycleOwner, resource -> {
                if (resource.isSuccess()) {
                    // Only the first daily entry is passed on, so the list must be non-empty.
                    new app.dispatch.CallbackDispatcher(this, 15).onChanged(resource.getData().getDailyForecasts().get(0));
                } else if (resource.isError()) {
                }


            });
            // Each new time-format value goes to a dispatcher bound to this holder.
            AppSettings.getTimeFormatLive().observe(lifecycleOwner, new app.dispatch3.CallbackDispatcher(this, 18));
        }
    }

    public final LazyViewBindingProperty bindingDelegate = new LazyViewBindingProperty<>(new SunAndMoonBindingFactory());
    /**
     * The first call builds the binding from itemView through SunAndMoonBindingFactory.
     */
    public final ItemHolderSunAndMoonBinding getBinding2() {
        return (ItemHolderSunAndMoonBinding) bindingDelegate.getValue(this, delegates[0]);
    }

    public static final KProperty<Object>[] delegates;

    static {
        delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SunAndMoonHolder.class), "binding", "getBinding()Lcom/evbebex/weather/databinding/ItemHolderSunAndMoonBinding;"))};
    }
}
