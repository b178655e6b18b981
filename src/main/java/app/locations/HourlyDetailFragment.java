/*
 * Shows the details of one hourly forecast. onCreate reads the forecast and an optional time zone
 * from the fragment arguments. onViewCreated converts each measurement to the units chosen in the
 * app settings, builds title/value/unit rows for the adapter, and fills the header with time,
 * phrase, icon and temperatures. The unit-label helpers use the same integer setting codes as the
 * conversion switches, so each value and its label stay in step. The view binding is built lazily
 * from the fragment's view through BindingFactory, so it is read only after the view exists.
 */
package app.locations;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.FragmentHourlyDetailBinding;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import settings.AppSettings;

import app.util.DateFormatter;

import ui.common.BaseFragment;

import utils.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

/**
 * 小时预报详情
 */
public final class HourlyDetailFragment extends BaseFragment {
    /**
     * Created with the fragment, so it already exists when onViewCreated fills it with rows and
     * attaches it to the recycler view.
     */
    public final CityListAdapter adapter = new CityListAdapter();
    /**
     * Set in onCreate from the "data" argument; onViewCreated dereferences it without a check, so
     * it relies on onCreate having found arguments.
     */
    public HourlyForecastBean forecast;
    /**
     * Delegate that builds the binding on first read through BindingFactory and ties it to the
     * fragment lifecycle.
     */
    public final LifecycleViewBindingProperty bindingProperty;
    /**
     * Index 0 is the property reference passed as the key when the binding is read from
     * bindingProperty.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Optional; when absent or holding no time zone, the header time uses the device default zone.
     */
    public TimeZoneBean timeZoneBean;

    public HourlyDetailFragment() {
        super(com.channel.weather.forecast.R.layout.fragment_hourly_detail);
        this.bindingProperty = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new HourlyDetailFragment.BindingFactory());
    }


    static {
        // A single reference for the binding property, so delegatedProperties has exactly one
        // element.
        KProperty[] properties = new KProperty[]{new PropertyReference1Impl(HourlyDetailFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/FragmentHourlyDetailBinding;", 0)};
        delegatedProperties = properties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fragment asks its host to close. When arguments exist but lack
        // "data", requireNonNull throws a NullPointerException instead.
        Bundle args = this.getArguments();
        boolean isParamsOk = false;
        if (args != null) {
            isParamsOk = true;
            Parcelable parcelable = args.getParcelable("data");
            Objects.requireNonNull(parcelable);
            this.forecast = (HourlyForecastBean)parcelable;
            // "data1" may be missing; a null result is handled when the time is formatted.
            timeZoneBean = args.getParcelable("data1");
        }

        // closeHost is called, but onCreate still returns normally, leaving forecast null.
        if (!isParamsOk) {
            ((BaseFragment)this).closeHost();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //根据选项初始化单位
        int precipFormat = AppSettings.getPrecipFormat();
        // Each setting is an integer code. For precipFormat, 0, 1 and any other value select cm,
        // mm and inches. For windUnit, 0, 1, 3 and any other value select km/h, mph, knots and
        // m/s.
        int visibilityUnit = AppSettings.getVisibilityUnit();
        int windUnit = AppSettings.getWindUnit();

        // The order in which rows are added is the order they are shown: precipitation chance,
        // rain, snow, ice, wind direction, wind speed, gusts, visibility, dew point, humidity, UV
        // and cloud cover.
        List<HourlyDetailItem> detailItems = new ArrayList<>();
        //降水
        String precipTitle = getString(R.string.Precip);
        String precipVal = String.valueOf(forecast.getPrecipitationProbability());
        String precipUnit = getString(R.string.precip_percent);
        detailItems.add(new HourlyDetailItem(precipTitle, precipVal, precipUnit));

        //雨
        String rainTitle = getString(R.string.Rain);
        UnitValueBean rain =  forecast.getRain();
        // Shown as "0" when the forecast has no rain value.
        String pitationValue = "0";
        if (rain != null){
            switch (precipFormat){
                case 0:
                    // HALF_UP at a fixed scale keeps trailing zeros, so a converted 0.25 shows as
                    // "0.3" and a whole 2 as "2.0"; the inch branch keeps two decimals. A value
                    // that Float.parseFloat cannot parse throws NumberFormatException out of
                    // onViewCreated.
                    pitationValue = new BigDecimal(Units.INSTANCE.mm2cm(Float.parseFloat(rain.getValue()))).setScale(1,
                            BigDecimal.ROUND_HALF_UP).toString();
                    break;
                case 1:
                    pitationValue = rain.getValue();
                    break;
                default:
                    pitationValue = new BigDecimal(Units.INSTANCE.mm2in(Float.parseFloat(rain.getValue()))).setScale(2,
                            BigDecimal.ROUND_HALF_UP).toString();
                    break;
            }

        }
        // The label comes from the same precipFormat code as the value, so the two always match.
        String rainUnit = precipitationUnit(precipFormat);
        detailItems.add(new HourlyDetailItem(rainTitle, pitationValue, rainUnit));

        //雪
        String snowTitle = getString(R.string.Snow);
        UnitValueBean snow = forecast.getSnow();
        String snowValue = "0";
        if (snow != null){
            switch (precipFormat){
                case 0:
                    snowValue = snow.getValue();
                    break;
                case 1:
                    // Snow is shown raw for code 0 and multiplied by 10 for the other codes; for
                    // example, "1.24" with code 1 becomes 12.4.
                    snowValue = new BigDecimal(Float.parseFloat(snow.getValue()) * 10).setScale(1,
                            BigDecimal.ROUND_HALF_UP).toString();
                    break;
                default:
                    snowValue = new BigDecimal(Units.INSTANCE.mm2in(Float.parseFloat(snow.getValue()) * 10)).setScale(2,
                            BigDecimal.ROUND_HALF_UP).toString();
                    break;
            }
        }
        String snowUnit = precipitationUnit(precipFormat);
        detailItems.add(new HourlyDetailItem(snowTitle, snowValue, snowUnit));

        //冰
        String iceTitle = getString(R.string.Ice);
        UnitValueBean ice = forecast.getIce();
        String iceValue = "0";
        if(ice != null){
            switch (precipFormat){
                case 0:
                    iceValue = new BigDecimal(Units.INSTANCE.mm2cm(Float.parseFloat(ice.getValue()))).setScale(1,
                            BigDecimal.ROUND_HALF_UP).toString();
                    break;
                case 1:iceValue = ice.getValue();
                    break;
                default:
                    iceValue = new BigDecimal(Units.INSTANCE.mm2in(Float.parseFloat(ice.getValue()))).setScale(2,
                            BigDecimal.ROUND_HALF_UP).toString();
                    break;
            }
        }
        String iceUnit = precipitationUnit(precipFormat);
        detailItems.add(new HourlyDetailItem(iceTitle, iceValue, iceUnit));

        //风向
        String windDirTitle = getString(R.string.WindsFromThe);
        // Unlike rain, snow and ice, wind has no null check before use.
        String windDir = forecast.getWind().getDirectionName();
        detailItems.add(new HourlyDetailItem(windDirTitle, windDir, null));

        //风速
        String windSpeedTitle = getString(R.string.WindSpeed);
        // formatWindSpeed and windSpeedUnit take the same windUnit code, so the number and its
        // label agree.
        String windSpeedValue = formatWindSpeed(windUnit, forecast.getWind());
        String windSpeedUnit = windSpeedUnit(windUnit);
        detailItems.add(new HourlyDetailItem(windSpeedTitle, windSpeedValue, windSpeedUnit));

        //阵风
        String windGustTitle = getString(R.string.WindGusts);
        String windGustValue = formatWindSpeed(windUnit, forecast.getWindGust());
        String windGustUnit = windSpeedUnit(windUnit);
        detailItems.add(new HourlyDetailItem(windGustTitle, windGustValue, windGustUnit));

        //能见度：
        String visibilityTitle = getString(R.string.weather_visibility);
        UnitValueBean visibilityBean = forecast.getVisibility();
        String visibilityUnitName;
        String visibility;
        // Code 0 shows the raw value, code 1 converts and keeps one decimal, and any other code
        // converts and rounds to a whole number for "%d".
        switch (visibilityUnit){
            case 0:
                visibilityUnitName = getString(R.string.km);
                visibility = visibilityBean.getValue();
                break;
            case 1:
                visibilityUnitName = getString(R.string.mile);
                // The default locale is used for formatting, so the decimal separator may be a
                // comma.
                visibility = String.format(Locale.getDefault(), "%.1f",
                        Units.INSTANCE.km2mi(Float.parseFloat(visibilityBean.getValue())));
                break;
            default:
                visibilityUnitName = getString(R.string.m);
                visibility = String.format(Locale.getDefault(), "%d",
                        Math.round(Units.INSTANCE.km2m(Float.parseFloat(visibilityBean.getValue()))));
                break;
        }
        detailItems.add(new HourlyDetailItem(visibilityTitle, visibility, visibilityUnitName));

        //露点
        String dewPointTitle = getString(R.string.DewPoint);
        UnitValueBean dewPoint = forecast.getDewPoint();
        String dewPointValue;
        // Temperature unit 0 shows the raw dew point. Any other code converts it and rounds with
        // Math.round, so 50.5 becomes 51.
        if (AppSettings.getTempUnit() == 0){
            dewPointValue = dewPoint.getValue() + "°";
        }else {
            dewPointValue = Math.round(Units.INSTANCE.celsiusToFahrenheit(Float.parseFloat(dewPoint.getValue()))) + "°";
        }
        detailItems.add(new HourlyDetailItem(dewPointTitle, dewPointValue, null));

        //相对湿度
        String relativeTitle = getString(R.string.weather_humidity);
        String relativeValue= String.valueOf(forecast.getRelativeHumidity());
        detailItems.add(new HourlyDetailItem(relativeTitle, relativeValue, "%"));

        //紫外线
        String uvTitle = getString(R.string.weather_uv);
        String uv = forecast.getUvIndexText();
        // A missing UV text is shown as "0" rather than left empty.
        if (uv == null){
            uv = "0";
        }
        detailItems.add(new HourlyDetailItem(uvTitle, uv, null));

        //云量
        String cloudTitle = getString(R.string.CloudCover);
        String cloudValue = String.valueOf(forecast.getCloudCover());
        String cloudUnit = getString(R.string.precip_percent);
        detailItems.add(new HourlyDetailItem(cloudTitle, cloudValue, cloudUnit));

        // A fresh copy is submitted, so the placeholder list and the submitted list are separate
        // objects.
        adapter.setPlaceholder(detailItems);
        adapter.submitList(new ArrayList<>(detailItems));

        // The binding is read here because BindingFactory needs requireView, which only succeeds
        // once the view has been created.
        FragmentHourlyDetailBinding binding =
                (FragmentHourlyDetailBinding) bindingProperty
                        .getValue(this, delegatedProperties[0]);


        binding.recyclerView.setAdapter(adapter);

        //给界面赋值
        TimeZone timeZone = timeZoneBean == null ? null : timeZoneBean.getTimeZone();
        // Falls back to the device zone when no time zone bean was passed or it holds no zone.
        if (timeZone == null){
            timeZone = TimeZone.getDefault();
        }
        // The pattern follows the 12/24-hour preference; for example, 15:05 shows as "3:05 PM" or
        // "15:05".
        if (DateFormatter.INSTANCE.is12HourFormat()){
            binding.tvTime.setText(DateFormatter.INSTANCE.formatWithPattern(forecast.getEpochDateMillies(),
                    "h:mm a", timeZone));
        }else {
            binding.tvTime.setText(DateFormatter.INSTANCE.formatWithPattern(forecast.getEpochDateMillies(),
                    "H:mm", timeZone));
        }

        binding.tvPhrase.setText(forecast.getIconPhrase());

        ViewUtils.loadWeatherIcon(binding, binding.imgIcon, forecast.getWeatherIcon(), forecast.isDaylight());
        //温度
        if (AppSettings.getTempUnit() == 0){//摄氏度
            // The unit setting decides whether the Celsius or Fahrenheit fields are shown; both
            // are passed through roundTemp before "%d" formatting.
            binding.tvTemp.setText(String.format(Locale.getDefault(), "%d°", ViewUtils.roundTemp(forecast.getTempC())));
            binding.tvRealFeel.setText(String.format(Locale.getDefault(),"%s %d°", getString(R.string.RealFeel),
                    ViewUtils.roundTemp(forecast.getRealFeelTempC())));
        }else {
            binding.tvTemp.setText(String.format(Locale.getDefault(), "%d°", ViewUtils.roundTemp(forecast.getTempF())));
            binding.tvRealFeel.setText(String.format(Locale.getDefault(),"%s %d°", getString(R.string.RealFeel),
                    ViewUtils.roundTemp(forecast.getRealFeelTempF())));
        }

    }


    /**
     * Returns the label for a precipFormat code: 0 gives cm, 1 gives mm, and any other value gives
     * inches, matching the branches of the rain and ice conversions.
     */
    public final String precipitationUnit(int unit){
        switch (unit){
            case 0: return getString(R.string.precip_cm);
            case 1: return getString(R.string.precip_mm);
            default: return getString(R.string.precip_in);
        }
    }


    /**
     * Picks one precomputed speed from the bean by code. Code 2 and any unlisted code fall to m/s,
     * so new codes must also be added to windSpeedUnit.
     */
    public final String formatWindSpeed(int windUnit, final WindUnitsBean bean){
        switch (windUnit){
            case 0:
                return String.valueOf(bean.getSpeedByKmh());
            case 1:
                return String.valueOf(bean.getSpeedByMph());
            case 3:
                return String.valueOf(bean.getSpeedByKt());
            default:
                return String.valueOf(bean.getSpeedByMs());
        }
    }

    /**
     * Must mirror formatWindSpeed case by case; otherwise the label would not describe the number
     * shown.
     */
    public final String windSpeedUnit(int windUnit){
        switch (windUnit){
            case 0:
                return getString(R.string.kmh);
            case 1:
                return getString(R.string.mph);
            case 3:
                return getString(R.string.kt);
            default:
                return getString(R.string.ms);
        }
    }

    /**
     * Factory handed to the binding delegate. invoke binds the target fragment's existing view,
     * and requireView throws IllegalStateException when no view exists.
     */
    public static final class BindingFactory extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object target) {
            Fragment fragment = (Fragment) target;
            return FragmentHourlyDetailBinding.bind(fragment.requireView());
        }

        public BindingFactory() {
            // Declares an arity of one, matching the single target argument of invoke.
            super(1);
        }
    }


}
