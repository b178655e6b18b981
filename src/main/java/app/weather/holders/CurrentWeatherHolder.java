package app.weather.holders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.ItemHolderCurrentBinding;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.ui.home.MinuteForecastActivity;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.premium.PremiumActivity;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import ads.AdConfig;
import app.util.WeatherIconMapper;
import app.ads2.InterstitialAdManager;
import app.display.PreferenceHelper;
import settings.AppSettings;
import utils.ViewUtils;
import utils.ContextUtils;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CurrentWeatherHolder extends BaseWeatherViewHolder {

    public List<AlertBean> alerts;
    public CurrentConditionBean currentCondition;
    public DailyForecastItemBean dailyForecast;
    public LocationBean location;
    public MinuteForecastBean minuteForecast;
    public Boolean dayTimeOverride;
    public int alertIndex;

    public CurrentWeatherHolder(View parent, WeatherPagerViewModel weatherViewModel) {
        super(parent, weatherViewModel);
        ItemHolderCurrentBinding binding = getBinding2();

        ContextUtils.setClickAction(binding.lyAlert, () -> {
            AlertBean alertBean = findUnseenAlert();
            if (location == null || alertBean == null) return Unit.INSTANCE;
            binding.lyAlert.setVisibility(View.GONE);
            PreferenceHelper.putBoolean(PreferenceHelper.Companion.getInstance(), "key_alert_shown_id" + alertBean.getAlertID(), true);
            if (!AdConfig.isAdFree() && !PremiumActivity.Companion.isPremium()) {
                PremiumActivity.Companion.startPremiumActivity(ViewUtils.getActivity(this));
            } else {
                InterstitialAdManager.showAd(ViewUtils.getActivity(this), show -> {
                    new AlertClick(this, alertBean).invoke(show);
                    return Unit.INSTANCE;
                });
            }
            updateAlertView();
            return Unit.INSTANCE;
        });

        ContextUtils.setClickAction(binding.lyMinuteForecast, () -> {
            if (minuteForecast == null || dailyForecast == null) return Unit.INSTANCE;
            long sunrise = dailyForecast.getSun().getEpochRiseMillies();
            long sunset = dailyForecast.getSun().getEpochSetMillies();
            String timezoneName = location != null && location.getTimeZone() != null ? location.getTimeZone().getName() : null;
            Resource<List<HourlyForecastBean>> hourlyResource = getViewModel().hourlyLive.getValue();
            List hourlyForecast = null;
            if (hourlyResource != null && hourlyResource.getData() != null) {
                List<HourlyForecastBean> list = hourlyResource.getData();
                hourlyForecast = list.subList(0, Math.min(list.size(), 4));
            }
            if (!AdConfig.isAdFree() && !PremiumActivity.Companion.isPremium()) {
                MinuteForecastActivity.Companion.start(itemView.getContext(), minuteForecast, sunrise, sunset, timezoneName, currentCondition, hourlyForecast);
                PremiumActivity.Companion.startPremiumActivity(ViewUtils.getActivity(this));
            } else {
                InterstitialAdManager.showAd(ViewUtils.getActivity(this),
                        new MinuteForecastLauncher(this, minuteForecast, sunrise, sunset, timezoneName, hourlyForecast));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        LifecycleOwner lifecycleOwner = getViewModel().getLifecycleOwner();
        if (lifecycleOwner != null) {
            getViewModel().hourlyLive.observe(lifecycleOwner, resource -> {
                if (resource.isSuccess() && currentCondition != null) {
                    List<HourlyForecastBean> hourlyForecasts = resource.getData();
                    boolean isDay;
                    if (hourlyForecasts.size() > 1 && currentCondition != null) {
                        isDay = hourlyForecasts.get(1).isDaylight();
                    } else {
                        isDay = currentCondition.isDayTime();
                    }
                    if (dayTimeOverride == null || dayTimeOverride != isDay) {
                        dayTimeOverride = isDay;
                        bindCurrentWeather();
                    }
                } else if (resource.isError()) {
                }
            });
            getViewModel().minuteLive.observe(lifecycleOwner, resource -> {
                if (resource.isSuccess()) {
                    minuteForecast = resource.getData();
                    alerts = minuteForecast.getAlerts();
                    updateAlertView();
                } else if (resource.isError()) {
                }
                RelativeLayout lyMinuteForecast = getBinding2().lyMinuteForecast;
                if (minuteForecast != null){
                    lyMinuteForecast.setVisibility(minuteForecast.isOnlyCurrent() ? View.GONE : View.VISIBLE);
                } else {
                    lyMinuteForecast.setVisibility(View.GONE);
                }
            });
            getViewModel().currentConditions.observe(lifecycleOwner, resource -> {
                if (resource.getData() != null) {
                    currentCondition = resource.getData();
                    dayTimeOverride = currentCondition.isDayTime();
                    bindCurrentWeather();
                } else if (resource.isError()) {
                }
            });
            getViewModel().alertLive.observe(lifecycleOwner, value -> {
                alertIndex = 0;
                updateAlertView();
            });
            getViewModel().dailyLive.observe(lifecycleOwner, resource -> {
                if (resource.isSuccess()) {
                    dailyForecast = resource.getData().getDailyForecasts().get(0);
                    bindTemperatures();
                } else if (resource.isError()) {
                }
            });
            getViewModel().locationData.observe(lifecycleOwner, location -> {
                this.location = location;
            });
            AppSettings.getTempUnitLive().observe(lifecycleOwner, value -> {
                bindCurrentWeather();
                bindTemperatures();
            });
        }
    }

    public final AlertBean findUnseenAlert() {
        AlertBean alertBean = null;
        if (alerts != null) {
           alertBean = alerts.stream().filter(alert -> !PreferenceHelper.Companion.getInstance().getBoolean("key_alert_shown_id"+ alert.getAlertID(), false)).findFirst().orElse(null);
        }
        return alertBean;
    }

    public final void bindTemperatures() {
        if (dailyForecast == null) return;
        if (isCelsius()) {
            getBinding2().tvTempMax.setText(String.format(Locale.getDefault(), "%d°", dailyForecast.getTempMaxC()));
            getBinding2().tvTempMin.setText(String.format(Locale.getDefault(), "%d°", dailyForecast.getTempMinC()));
        } else {
            getBinding2().tvTempMax.setText(String.format(Locale.getDefault(), "%d°", dailyForecast.getTempMaxF()));
            getBinding2().tvTempMin.setText(String.format(Locale.getDefault(), "%d°", dailyForecast.getTempMinF()));
        }
    }

    public final void bindCurrentWeather() {
        if (currentCondition == null) return;
        CurrentConditionBean currentCondition = this.currentCondition;
        ItemHolderCurrentBinding binding = getBinding2();
        binding.tvWeatherDesc.setText(currentCondition.getWeatherDesc());
        binding.tvRealFeel.setText(String.format(Locale.getDefault(), "%s: %d°", getStringRes(R.string.RealFeel), ViewUtils.roundTemp(isCelsius() ? this.currentCondition.getRealFeelTempC() : this.currentCondition.getRealFeelTempF())));
        binding.tvTemp.setText(String.valueOf(ViewUtils.roundTemp(isCelsius() ? currentCondition.getTempC() : currentCondition.getTempF())));
        binding.tvTempUnit.setText(isCelsius() ? getStringRes(R.string.celsius) : getStringRes(R.string.fahrenheit));
        binding.ivWeatherIcon.setImageResource(WeatherIconMapper.instance.getWiIcon(currentCondition.getIconId(),dayTimeOverride != null ? dayTimeOverride : currentCondition.isDayTime()));

        if (Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            binding.tvHumidity.setVisibility(View.VISIBLE);
            binding.tvHumidity.setText(
                    String.format(Locale.getDefault(), "%s: %d%%",getStringRes(R.string.weather_humidity), currentCondition.getRelativeHumidity()));
        }else {
            binding.tvHumidity.setVisibility(View.GONE);
        }
        bindTemperatures();
    }

    public final void updateAlertView() {
        AlertBean alertBean = findUnseenAlert();
        if (alertBean == null) {
            getBinding2().lyAlert.setVisibility(View.GONE);
            alerts = null;
        } else {
            getBinding2().lyAlert.setVisibility(View.VISIBLE);
            getBinding2().tvAlertDesc.setText(alertBean.getDescriptionString());
            RelativeLayout lyMinuteForecast = getBinding2().lyMinuteForecast;
            lyMinuteForecast.setVisibility(View.GONE);

            try {
                // the analytics property is never initialized, so this always throws and is ignored
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            } catch (Exception ignore) { }
        }
    }

    @Override
    public final void onRefresh() {
        bindCurrentWeather();
    }
    public final ItemHolderCurrentBinding getBinding2() {
        return (ItemHolderCurrentBinding) bindingDelegate.getValue(this, delegates[0]);
    }
    public final LazyViewBindingProperty bindingDelegate = new LazyViewBindingProperty<>(new CurrentBindingFactory());

    public static final KProperty<Object>[] delegates;

    static {
        delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CurrentWeatherHolder.class), "binding", "getBinding()Lcom/evbebex/weather/databinding/ItemHolderCurrentBinding;"))};
    }
}
