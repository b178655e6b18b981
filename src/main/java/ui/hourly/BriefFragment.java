/*
 * Shows a one-screen weather brief for a single location from a parcelled data set. onCreate
 * unpacks that data set from the fragment arguments. onViewCreated wires the settings and briefing
 * buttons and starts observing the daily-switch setting. onActivityCreated, which the fragment
 * lifecycle runs after both, fills the views from the current conditions, the first two daily
 * forecasts and the hourly list. Each unit choice (temperature, wind, visibility) is read from the
 * shared settings singleton at fill time, and all view access goes through the lifecycle-bound
 * binding delegate.
 */
package ui.hourly;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.FragmentBriefBinding;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weatherapi.UnitBeans;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.WindBean;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import kotlin.collections.CollectionsKt;

import ui.common.BaseFragment;

import utils.ViewUtils;

import utils.ContextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.math.MathKt;

import observers.DailyBriefSwitchObserver;

import settings.AppSettings;

import app.util.WeatherIconMapper;

public final class BriefFragment extends BaseFragment {

    /**
     * Set once in onCreate from the arguments. onActivityCreated dereferences it, so it must not
     * be read before onCreate has run.
     */
    public WeatherDataSet weatherData;
    /**
     * Delegate that hands out the binding. Its factory binds to the fragment's view, so reading it
     * needs a live view.
     */
    public final LifecycleViewBindingProperty bindingProperty;
    /**
     * Today's and tomorrow's forecasts, cached by onActivityCreated from positions 0 and 1 of the
     * daily list.
     */
    public DailyForecastItemBean dailyForecast;
    public DailyForecastItemBean tomorrowForecast;

    /**
     * Property metadata passed to the delegate on each binding read; index 0 is its only entry.
     */
    public static final KProperty<Object>[] bindingDelegates;

    static {
        // Describes the binding property by name and getter signature, so getBinding can query the
        // delegate with it.
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(BriefFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/FragmentBriefBinding;", 0);
        Reflection.property1(bindingReference);
        bindingDelegates = new KProperty[]{bindingReference};
    }

    public BriefFragment() {
        super(R.layout.fragment_brief);
        // The factory calls requireView(), so it can only succeed once this fragment's view
        // exists, not during construction.
        this.bindingProperty = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new BriefBindingFactory());
    }

    /**
     * Runs after onCreate and onViewCreated, so weatherData and the binding are both available
     * here.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each part of the data set is required. A missing location, current condition, daily
        // block or hourly block throws NullPointerException here, before any view is touched.
        WeatherDataSet weatherDataSet = weatherData;
        LocationBean locationBean = weatherDataSet.getLocationBean();
        Objects.requireNonNull(locationBean);

        CurrentConditionBean current = weatherDataSet.getCurrent();
        Objects.requireNonNull(current);

        DailyForecastsBean dailyForecasts = weatherDataSet.getDaily();
        Objects.requireNonNull(dailyForecasts);

        List hourlyForecasts = weatherDataSet.getHourly();
        Objects.requireNonNull(hourlyForecasts);

        // Update background effect
        View view = getBinding().viewBackground;
        // The background resource is chosen from the current icon id together with the day or
        // night flag.
        view.setBackgroundResource(WeatherIconMapper.INSTANCE.getEffectColor(current.getIconId(), current.isDayTime()));

        getBinding().tvLocation.setText(locationBean.getLocationName());

        // Setup Daily Forecast
        dailyForecast = CollectionsKt.first(dailyForecasts.getDailyForecasts());
        // Needs at least two daily entries: first() throws on an empty list, and get(1) throws on
        // a list of one.
        tomorrowForecast = dailyForecasts.getDailyForecasts().get(1);

        int currentTemp;
        int currentRealFeel;
        int minTemp;
        int maxTemp;

        // Temperature unit 0 picks Celsius values and any other value picks Fahrenheit. Current
        // readings are fractional and rounded, e.g. 21.5 becomes 22, while daily min and max are
        // already whole numbers.
        if (AppSettings.INSTANCE.getTempUnit() == 0) { // Metric
            currentTemp = MathKt.roundToInt(current.getTempC());
            currentRealFeel = MathKt.roundToInt(current.getRealFeelTempC());
            minTemp = dailyForecast.getTempMinC();
            maxTemp = dailyForecast.getTempMaxC();
        } else { // Imperial
            currentTemp = MathKt.roundToInt(current.getTempF());
            currentRealFeel = MathKt.roundToInt(current.getRealFeelTempF());
            minTemp = dailyForecast.getTempMinF();
            maxTemp = dailyForecast.getTempMaxF();
        }

        // Populate weather details
        FragmentBriefBinding binding = getBinding();
        WeatherIconMapper mapper = WeatherIconMapper.INSTANCE;

        binding.imgWeather.setImageResource(mapper.resolveIconLegacy(current.getIconId(), current.isDayTime()));
        binding.tvTemp.setText(String.valueOf(currentTemp));
        // Gives the label, a colon and the value with a degree sign; a real feel of 18 reads as
        // the label followed by ":18°".
        binding.tvRealFeel.setText(String.format(Locale.getDefault(), "%s:%d°", getString(R.string.RealFeel), currentRealFeel));
        binding.tvTempMin.setText(String.valueOf(minTemp));
        binding.tvTempMax.setText(String.valueOf(maxTemp));
        binding.tvWeatherDesc.setText(current.getWeatherDesc());

        // "%%" prints a literal percent sign, so a probability of 40 reads as the label followed
        // by ":40%".
        binding.tvPrecip.setText(String.format(Locale.getDefault(), "%s:%d%%", getString(R.string.Precip), dailyForecast.getPrecipitationProbability()));
        binding.tvHumidity.setText(String.format(Locale.getDefault(), "%s:%d%%", getString(R.string.weather_humidity), current.getRelativeHumidity()));

        // UV index
        binding.tvUv.setText(String.format(Locale.getDefault(), "UV:%d %s", current.getUvIndex(), current.getUvIndexStr()));

        // Setup Wind
        WindBean wind = current.getWind();

        // Wind unit 0 to 3 selects the km/h, mph, m/s or knots speed with the matching unit label.
        // Any other value leaves tvWind with its layout text.
        switch (AppSettings.INSTANCE.getWindUnit()) {
            case 0: // KMH
                binding.tvWind.setText(String.format(Locale.getDefault(), "%s:%s %s", getString(R.string.Wind), wind.getSpeedByKmh(), getString(R.string.kmh)));
                break;
            case 1: // MPH
                binding.tvWind.setText(String.format(Locale.getDefault(), "%s:%s %s", getString(R.string.Wind), wind.getSpeedByMph(), getString(R.string.mph)));
                break;
            case 2: // MS
                binding.tvWind.setText(String.format(Locale.getDefault(), "%s:%s %s", getString(R.string.Wind), wind.getSpeedByMs(), getString(R.string.ms)));
                break;
            case 3: // KT
                binding.tvWind.setText(String.format(Locale.getDefault(), "%s:%s %s", getString(R.string.Wind), wind.getSpeedByKt(), getString(R.string.kt)));
                break;
        }

        binding.tvWindDir.setText(String.format(Locale.getDefault(), "%s:%s", getString(R.string.WindsFromThe), wind.getDirectionName()));

        // Setup Visibility
        UnitBeans visibility = current.getVisibility();
        // Visibility is optional; when it is absent, the visibility view keeps its layout text.
        if (visibility != null) {
            float value = 0.0f;
            try {
                // The metric value string is parsed once and reused for every unit. An unparsable
                // string is logged and leaves value at 0.0, so the view shows zero.
                value = Float.valueOf(visibility.getMetric().getValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Case 0 shows the parsed value with the metric unit label. Case 1 converts it with
            // km2mph and uses the imperial unit label. Case 2 converts it with km2ms and appends
            // "m". %.1f rounds to one decimal, e.g. 9.66 shows as 9.7 with the default locale's
            // separator.
            switch (AppSettings.INSTANCE.getVisibilityUnit()) {
                case 0: // KM
                    binding.tvVisibility.setText(String.format(Locale.getDefault(), "%s:%.1f %s", getString(R.string.weather_visibility), value, visibility.getMetric().getUnit()));
                    break;
                case 1: // MPH
                    binding.tvVisibility.setText(String.format(Locale.getDefault(), "%s:%.1f %s", getString(R.string.weather_visibility), Units.INSTANCE.km2mph(value), visibility.getImperial().getUnit()));
                    break;
                case 2: // Meters
                    binding.tvVisibility.setText(String.format(Locale.getDefault(), "%s:%.1f %s", getString(R.string.weather_visibility), Units.INSTANCE.km2ms(value), "m"));
                    break;
            }
        }

        // Setup Hourly RecyclerView
        if (hourlyForecasts.isEmpty()) {
            // With no hourly entries the list is hidden with GONE and no adapter is attached.
            View recyclerView = getBinding().recyclerView;
            recyclerView.setVisibility(View.GONE);
        } else {
            // Keeps indices 0, 3, 6 and so on; ten hourly entries yield indices 0, 3, 6 and 9, so
            // four items are shown.
            List displayedForecasts = new ArrayList<>();
            for (int i = 0; i < hourlyForecasts.size(); i++) {
                if (i % 3 == 0) { // Every third hour
                    displayedForecasts.add(hourlyForecasts.get(i));
                }
            }

            // The adapter receives the full hourly list through setItems, while only the
            // every-third subset is submitted as the displayed list.
            HourlyAdapter adapter = new HourlyAdapter();
            adapter.setItems(hourlyForecasts);
            adapter.submitList(displayedForecasts);
            TimeZoneBean timeZoneBean = locationBean.getTimeZone();
            // A location without time zone data passes null to the adapter.
            adapter.setTimeZone(timeZoneBean != null ? timeZoneBean.getTimeZone() : null);
            adapter.notifyDataSetChanged();

            getBinding().recyclerView.setAdapter(adapter);
        }

        // Tomorrow preview (only visible if night /not daytime)
        if (!current.isDayTime()) {
            // Tomorrow's panel is only made visible at night. During the day its visibility stays
            // as set in the layout, and these fields are not filled.
            getBinding().lyTomorrow.setVisibility(View.VISIBLE);
            // Tomorrow's icon always uses the daytime icon id with the day flag set to true.
            getBinding().imgTomorrow.setImageResource(mapper.resolveIconLegacy(tomorrowForecast.getDayIcon(), true));
            getBinding().tvTomorrowDesc.setText(tomorrowForecast.getDayDesc());

            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                getBinding().tvTomorrowTempMax.setText(String.format(Locale.getDefault(), "%s°", String.valueOf(tomorrowForecast.getTempMaxC())));
                getBinding().tvTomorrowTempMin.setText(String.format(Locale.getDefault(), " / %s°", String.valueOf(tomorrowForecast.getTempMinC())));
            } else {
                getBinding().tvTomorrowTempMax.setText(String.format(Locale.getDefault(), "%s°", String.valueOf(tomorrowForecast.getTempMaxF())));
                getBinding().tvTomorrowTempMin.setText(String.format(Locale.getDefault(), " / %s°", String.valueOf(tomorrowForecast.getTempMinF())));
            }

            getBinding().tvTomorrowPrecip.setText(String.format(Locale.getDefault(), "%s:%d%%", getString(R.string.Precip), tomorrowForecast.getPrecipitationProbability()));

            DailyForecastItemBean.AirAndPollenBean airAndPollenBean = tomorrowForecast.getUvIndex();
            // A missing UV entry for tomorrow prints as "UV:0".
            getBinding().tvTomorrowUv.setText(String.format(Locale.getDefault(), "UV:%d", airAndPollenBean != null ? airAndPollenBean.getValue() : 0));

            // Tomorrow's wind comes from the daytime part of the forecast and uses the same unit
            // switch as the current wind. Values outside 0 to 3 leave the text unchanged.
            WindUnitsBean tomorrowWind = tomorrowForecast.getDay().getWind();
            switch (AppSettings.INSTANCE.getWindUnit()) {
                case 0: // KMH
                    getBinding().tvTomorrowWind.setText(String.format(Locale.getDefault(), "%s:%s %s", getString(R.string.Wind), tomorrowWind.getSpeedByKmh(), getString(R.string.kmh)));
                    break;
                case 1: // MPH
                    getBinding().tvTomorrowWind.setText(String.format(Locale.getDefault(), "%s:%s %s", getString(R.string.Wind), tomorrowWind.getSpeedByMph(), getString(R.string.mph)));
                    break;
                case 2: // MS
                    getBinding().tvTomorrowWind.setText(String.format(Locale.getDefault(), "%s:%s %s", getString(R.string.Wind), tomorrowWind.getSpeedByMs(), getString(R.string.ms)));
                    break;
                case 3: // KT
                    getBinding().tvTomorrowWind.setText(String.format(Locale.getDefault(), "%s:%s %s", getString(R.string.Wind), tomorrowWind.getSpeedByKt(), getString(R.string.kt)));
                    break;
            }

            getBinding().tvTomorrowWindDir.setText(String.format(Locale.getDefault(), "%s:%s", getString(R.string.WindsFromThe), tomorrowWind.getDirectionName()));
        }
    }

    /**
     * Reads the binding through the delegate using this fragment's property metadata; call it only
     * while the view exists.
     */
    public final FragmentBriefBinding getBinding() {
        return (FragmentBriefBinding) this.bindingProperty.getValue(this, bindingDelegates[0]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Parcelable parcelable;
        // Expects the arguments bundle to carry the data set under "K_ARGS". With no bundle or no
        // entry, requireNonNull throws NullPointerException and creation fails.
        Bundle bundle = getArguments();
        if (bundle != null) {
            parcelable = bundle.getParcelable("K_ARGS");
        } else {
            parcelable = null;
        }
        Objects.requireNonNull(parcelable);
        // The stored Parcelable must be a WeatherDataSet, or this cast throws ClassCastException.
        this.weatherData = (WeatherDataSet) parcelable;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // Open Settings Activity
        ImageView imgSetting = getBinding().imgSetting;
        final class OpenSettingsClick extends Lambda<Unit> implements Function0<Unit> {
            public OpenSettingsClick() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                SettingActivity.Companion.start(requireContext());
                return Unit.INSTANCE;
            }
        }
        ContextUtils.onClick(imgSetting, new OpenSettingsClick());

        // Open the weather briefing in MainActivity
        LinearLayout lyCheckout = getBinding().lyCheckout;
        final class OpenBriefingClick extends Lambda<Unit> implements Function0<Unit> {
            public OpenBriefingClick() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                // Opens the main screen with the briefing action and the splash flag set to false,
                // then calls closeHost after startActivity.
                Intent mainIntent = MainActivity.Companion.newIntent(requireContext(), "ACTION_WEATHER_BRIEFING");
                mainIntent.putExtra("KEY_SHOW_SPLASH", false);
                startActivity(mainIntent);
                closeHost();
                return Unit.INSTANCE;
            }
        }
        ContextUtils.onClick(lyCheckout, new OpenBriefingClick());

        // Seed the live value before observing it
        if (AppSettings.INSTANCE.dailyWeatherSwitchLive.getValue() == null) {
            // Seeds the live value from the stored setting only when it has none yet, so the
            // observer registered next has a value to receive. An existing value is left as is.
            AppSettings.INSTANCE.dailyWeatherSwitchLive.setValue(AppSettings.INSTANCE.isDailyWeatherSwitch());
        }

        // Observation is tied to the view lifecycle, so it stops when this view is destroyed and
        // is registered again each time onViewCreated runs.
        AppSettings.INSTANCE.dailyWeatherSwitchLive.observe(getViewLifecycleOwner(), new DailyBriefSwitchObserver(this, 11));
    }
}
