/*
 * Shows one day's forecast on a detail page. onCreate reads the forecast item and an optional time
 * zone from the fragment arguments. onViewCreated then fills the date, the day and night icons,
 * the temperatures, the long phrases and two lists of label and value pairs. Date order,
 * temperature scale, wind unit, precipitation unit and 12- or 24-hour time are all read from
 * AppSettings while the view is filled. The fields item and timeZone are set in onCreate and read
 * throughout onViewCreated, so onCreate must have run with arguments first.
 */
package app.dailydetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateFormatter;
import app.weather.callbacks.ScrollChangeCallback;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.FragmentDailyDetailBinding;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import kotlin.Lazy;
import kotlin.Pair;

import decoration.DividerDecoration;
import decoration.FixedMarginProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.math.MathKt;

import kotlin.reflect.KProperty;

import settings.AppSettings;

import kotlin.text.StringsKt;

import helpers.MainThreadPoster;

import ui.common.BaseFragment;

import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class DailyDetailFragment extends BaseFragment {

    /**
     * Holds the property reference for viewBinding, built in the static block; properties[0] is
     * passed as the key on every viewBinding.getValue call.
     */
    public static final KProperty<Object>[] properties;
    /**
     * Set only in onCreate from the "data" argument; stays null when the fragment has no
     * arguments.
     */
    public DailyForecastItemBean item;
    /**
     * Zone used for the date, sunrise and sunset text; set in onCreate, falling back to the device
     * default zone.
     */
    public TimeZone timeZone;
    /**
     * Produces the layout binding through FragmentBindingFactory, which binds to the fragment's
     * existing view, so it is read only from onViewCreated onwards.
     */
    public final LifecycleViewBindingProperty viewBinding = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this,
            new FragmentBindingFactory());
    /**
     * Supplies the clock pattern for sunrise and sunset through a kotlin.Lazy, using
     * TimePatternProvider to pick it.
     */
    public final Lazy dateFormat
            = MainThreadPoster.lazy(TimePatternProvider.INSTANCE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the bundle is null, both fields stay null and closeHost is called below; any later
        // onViewCreated would then end at the null checks there.
        Bundle arguments = getArguments();
        TimeZoneBean timeZoneBean = null;
        if (arguments != null) {
            // The "data" entry is cast directly to DailyForecastItemBean, so any other Parcelable
            // type here fails with a ClassCastException.
            Parcelable parcelable = arguments.getParcelable("data");
            com.bumptech.glide.manager.b_2.k(parcelable);
            this.item = (DailyForecastItemBean) parcelable;
            // The "data1" entry is optional; the instanceof check skips it when it is absent or of
            // another type.
            parcelable = arguments.getParcelable("data1");
            if (parcelable instanceof TimeZoneBean) {
                timeZoneBean = (TimeZoneBean) parcelable;
            }
            TimeZone timeZone;
            // Falls back to the default zone both when no TimeZoneBean was passed and when the
            // bean returns a null zone, so timeZone is never left null once arguments exist.
            if (timeZoneBean == null || (timeZone = timeZoneBean.getTimeZone()) == null) {
                timeZone = TimeZone.getDefault();
                com.bumptech.glide.manager.b_2.m(timeZone, "getDefault()");
            }
            this.timeZone = timeZone;
        }
        // the page needs its arguments
        if (arguments == null) closeHost();
    }

    /**
     * Fills every view in a single pass. Each read of item or timeZone is checked for null, and a
     * null ends in throw null, so a fragment created without arguments cannot be drawn.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        com.bumptech.glide.manager.b_2.n(view, "view");
        TextView dateView = ((FragmentDailyDetailBinding) this.viewBinding.getValue(this, properties[0])).h;
        AppSettings appSettings = AppSettings.INSTANCE;
        String dailyText;
        // Setting 0 puts the day first and any other value puts the month first. A day of 5 March
        // becomes "05/03" or "03/05", followed by two spaces and the short weekday name.
        if (AppSettings.getDateFormat() == 0) {
            DateFormatter dateFormatter = DateFormatter.INSTANCE;
            DailyForecastItemBean dailyForecastItemBean = this.item;
            if (dailyForecastItemBean == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            long epochDateMillsies = dailyForecastItemBean.getEpochDateMillis();
            TimeZone timeZone = this.timeZone;
            if (timeZone == null) {
                com.bumptech.glide.manager.b_2.w("timeZone");
                throw null;
            }
            dailyText = dateFormatter.formatWithPattern(epochDateMillsies, "dd/MM  EE", timeZone);
        } else {
            DateFormatter formatter = DateFormatter.INSTANCE;
            DailyForecastItemBean day = this.item;
            if (day == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            long epochDate = day.getEpochDateMillis();
            TimeZone zone = this.timeZone;
            if (zone == null) {
                com.bumptech.glide.manager.b_2.w("timeZone");
                throw null;
            }
            dailyText = formatter.formatWithPattern(epochDate, "MM/dd  EE", zone);
        }
        dateView.setText(dailyText);

        FragmentDailyDetailBinding binding = (FragmentDailyDetailBinding) this.viewBinding.getValue(this, properties[0]);
        ImageView dayView = binding.b;
        DailyForecastItemBean dailyForecastItemBean = this.item;
        if (dailyForecastItemBean == null) {
            com.bumptech.glide.manager.b_2.w("item");
            throw null;
        }
        // The last argument is true for the day icon here and false for the night icon below; the
        // same helper draws both.
        ViewUtils.loadWeatherIcon(binding, dayView, dailyForecastItemBean.getDayIcon(), true);
        ImageView nightView = binding.c;
        dailyForecastItemBean = this.item;
        if (dailyForecastItemBean == null) {
            com.bumptech.glide.manager.b_2.w("item");
            throw null;
        }
        ViewUtils.loadWeatherIcon(binding, nightView, dailyForecastItemBean.getNightIcon(), false);
        // Any non-zero setting takes the Fahrenheit getters; only 0 takes Celsius.
        int tempUnit = AppSettings.getTempUnit();
        if (tempUnit != 0) {// TempUnit is Fahrenheit
            TextView maxTempView = binding.j;
            Locale locale = Locale.getDefault();
            Object[] objArr = new Object[1];
            dailyForecastItemBean = this.item;
            if (dailyForecastItemBean == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            objArr[0] = dailyForecastItemBean.getTempMaxF();
            // Max and min are passed straight to "%d", so they must be integer types. The RealFeel
            // values below are floating point and are rounded first.
            maxTempView.setText(String.format(locale, "%d°", objArr));

            TextView minTempView = binding.m;
            Locale locale1 = Locale.getDefault();
            Object[] objArr1 = new Object[1];
            dailyForecastItemBean = this.item;
            if (dailyForecastItemBean == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            objArr1[0] = dailyForecastItemBean.getTempMinF();
            minTempView.setText(String.format(locale1, "%d°", objArr1));

            TextView realFeelMaxView = binding.i;
            Locale locale2 = Locale.getDefault();
            Object[] objArr2 = new Object[2];
            objArr2[0] = getString(R.string.RealFeel);
            dailyForecastItemBean = this.item;
            if (dailyForecastItemBean == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            // roundToInt rounds to the nearest integer, so 30.6 shows as "RealFeel:31°", with the
            // localized RealFeel label before the colon.
            objArr2[1] = MathKt.roundToInt(dailyForecastItemBean.getRealFeelTempMaxF());
            realFeelMaxView.setText(String.format(locale2, "%s:%d°", objArr2));

            TextView realFeelMinView = binding.l;
            Locale locale3 = Locale.getDefault();
            Object[] objArr3 = new Object[2];
            objArr3[0] = getString(R.string.RealFeel);
            dailyForecastItemBean = this.item;
            if (dailyForecastItemBean == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            objArr3[1] = MathKt.roundToInt(dailyForecastItemBean.getRealFeelTempMinF());
            realFeelMinView.setText(String.format(locale3, "%s:%d°", objArr3));
        } else {
            TextView maxTempView = binding.j;
            Locale locale = Locale.getDefault();
            Object[] objArr = new Object[1];
            dailyForecastItemBean = this.item;
            if (dailyForecastItemBean == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            objArr[0] = dailyForecastItemBean.getTempMaxC();
            maxTempView.setText(String.format(locale, "%d°", objArr));

            TextView minTempView = binding.m;
            Locale locale1 = Locale.getDefault();
            Object[] objArr1 = new Object[1];
            dailyForecastItemBean = this.item;
            if (dailyForecastItemBean == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            objArr1[0] = dailyForecastItemBean.getTempMinC();
            minTempView.setText(String.format(locale1, "%d°", objArr1));

            TextView realFeelMaxView = binding.i;
            Locale locale2 = Locale.getDefault();
            Object[] objArr2 = new Object[2];
            objArr2[0] = getString(R.string.RealFeel);
            dailyForecastItemBean = this.item;
            if (dailyForecastItemBean == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            objArr2[1] = MathKt.roundToInt(dailyForecastItemBean.getRealFeelTempMaxC());
            realFeelMaxView.setText(String.format(locale2, "%s:%d°", objArr2));

            TextView realFeelMinView = binding.l;
            Locale locale3 = Locale.getDefault();
            Object[] objArr3 = new Object[2];
            objArr3[0] = getString(R.string.RealFeel);
            dailyForecastItemBean = this.item;
            if (dailyForecastItemBean == null) {
                com.bumptech.glide.manager.b_2.w("item");
                throw null;
            }
            objArr3[1] = MathKt.roundToInt(dailyForecastItemBean.getRealFeelTempMinC());
            realFeelMinView.setText(String.format(locale3, "%s:%d°", objArr3));
        }
        // The long day and night phrases appear as given, with no unit conversion.
        TextView dayLong = binding.k;
        dailyForecastItemBean = this.item;
        if (dailyForecastItemBean == null) {
            com.bumptech.glide.manager.b_2.w("item");
            throw null;
        }
        dayLong.setText(dailyForecastItemBean.getDay().getLongPhrase());
        TextView nightLong = binding.n;
        dailyForecastItemBean = this.item;
        if (dailyForecastItemBean == null) {
            com.bumptech.glide.manager.b_2.w("item");
            throw null;
        }
        nightLong.setText(dailyForecastItemBean.getNight().getLongPhrase());

        // Day rows are added in a fixed order: precipitation, thunderstorm, rain, snow, ice, UV,
        // wind direction, speed, gusts and sunrise. Optional rows are left out, but the order of
        // the rest stays the same.
        RecyclerView dayInfoList = binding.d;
        dailyForecastItemBean = this.item;
        if (dailyForecastItemBean == null) {
            com.bumptech.glide.manager.b_2.w("item");
            throw null;
        }
        DailyForecastItemBean.DayBean dayBean = dailyForecastItemBean.getDay();
        ArrayList infoList = new ArrayList();
        String precipitationTitle = getString(R.string.Precipitation);
        // Precipitation probability is always shown; "%d%%" turns 40 into "40%".
        String precipitationText = String.format(Locale.getDefault(), "%d%%",
                Arrays.copyOf(new Object[]{dayBean.getPrecipitationProbability()}, 1));
        com.bumptech.glide.manager.b_2.m(precipitationText, "format(locale, format, *args)");
        infoList.add(new Pair(precipitationTitle, precipitationText));
        // The thunderstorm row appears only for a probability above zero.
        if (dayBean.getThunderstormProbability() > 0) {
            String thunderstormTitle = getString(R.string.Thunderstorm);
            String thunderstormText = String.format(Locale.getDefault(), "%d%%",
                    Arrays.copyOf(new Object[]{dayBean.getThunderstormProbability()}, 1));
            com.bumptech.glide.manager.b_2.m(thunderstormText, "format(locale, format, *args)");
            infoList.add(new Pair(thunderstormTitle, thunderstormText));
        }
        // Rain is shown whenever it is present, even if its amount is zero. Snow and ice below
        // also need isNoZero to be true.
        if (dayBean.getRain() != null) {
            String rainTitle = getString(R.string.Rain);
            UnitValueBean rain = dayBean.getRain();
            com.bumptech.glide.manager.b_2.k(rain);
            infoList.add(new Pair(rainTitle, this.formatPrecipitation(rain)));
        }
        UnitValueBean snow = dayBean.getSnow();
        // Snow goes through formatSnow, which scales its value by ten; ice below uses
        // formatPrecipitation, the same as rain.
        if (snow != null && snow.isNoZero()) {
            String snowTitle = getString(R.string.Snow);
            UnitValueBean daySnow = dayBean.getSnow();
            com.bumptech.glide.manager.b_2.k(daySnow);
            infoList.add(new Pair(snowTitle, this.formatSnow(daySnow)));
        }
        UnitValueBean ice = dayBean.getIce();
        if (ice != null && ice.isNoZero()) {
            String iceTitle = getString(R.string.Ice);
            UnitValueBean dayIce = dayBean.getIce();
            com.bumptech.glide.manager.b_2.k(dayIce);
            infoList.add(new Pair(iceTitle, this.formatPrecipitation(dayIce)));
        }
        dailyForecastItemBean = this.item;
        if (dailyForecastItemBean == null) {
            com.bumptech.glide.manager.b_2.w("item");
            throw null;
        }
        // The UV row reads the item's UV index and appears only when it is non-null; the night
        // list below has no UV row.
        DailyForecastItemBean.AirAndPollenBean airAndPollenBean = dailyForecastItemBean.getUvIndex();
        if (airAndPollenBean != null) {
            String uvTitle = getString(R.string.weather_uv);
            int val = airAndPollenBean.getValue();
            String name = airAndPollenBean.getName();
            com.bumptech.glide.manager.b_2.k(name);
            // Value and name are joined with no space, for example 5 with name "X" gives "5(X)".
            infoList.add(new Pair(uvTitle, val + "(" + name + ")"));
        }
        // Wind direction, speed and gusts are always added; formatWind yields an empty string for
        // an unknown wind unit setting.
        infoList.add(new Pair(getString(R.string.WindsFromThe),
                dayBean.getWind().getDirectionName()));
        infoList.add(new Pair(getString(R.string.WindSpeed),
                this.formatWind(dayBean.getWind())));
        infoList.add(new Pair(getString(R.string.WindGusts),
                this.formatWind(dayBean.getWindGust())));
        String sunriseTitle = getString(R.string.sunrise);
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        dailyForecastItemBean = this.item;
        if (dailyForecastItemBean == null) {
            com.bumptech.glide.manager.b_2.w("item");
            throw null;
        }
        // Sunrise is formatted with the lazily picked clock pattern in the page's zone, in the
        // same way as the date above.
        long epochRiseMillies = dailyForecastItemBean.getSun().getEpochRiseMillies();
        String timePattern = (String) dateFormat.getValue();
        TimeZone timeZone = this.timeZone;
        if (timeZone == null) {
            com.bumptech.glide.manager.b_2.w("timeZone");
            throw null;
        }
        infoList.add(new Pair(sunriseTitle,
                dateFormatter.formatWithPattern(epochRiseMillies, timePattern, timeZone)));
        // DailyInfoAdapter receives the finished list of label and value pairs, so no row changes
        // after this call.
        dayInfoList.setAdapter(new DailyInfoAdapter(infoList));
        RecyclerView dayInfoRecycler = binding.d;
        Context context = requireContext();
        // Both margins come from the same dimension resource, so the 1-sized divider is inset
        // equally on both sides and drawn in the 30% transparent colour.
        DividerDecoration.Builder decorationBuilder = new DividerDecoration.Builder(context);
        int marginStart = decorationBuilder.resources.getDimensionPixelSize(R.dimen.magrin_line);
        int marginEnd = decorationBuilder.resources.getDimensionPixelSize(R.dimen.magrin_line);
        decorationBuilder.marginProvider = new FixedMarginProvider(marginStart, marginEnd);
        decorationBuilder.setColorRes(R.color.transparent_30p);
        decorationBuilder.setSize(1);
        dayInfoRecycler.addItemDecoration(new DividerDecoration(decorationBuilder));

        // The night list mirrors the day list but has no UV row, and it ends with sunset where the
        // day list has sunrise.
        RecyclerView nightInfoList = binding.e;
        dailyForecastItemBean = this.item;
        if (dailyForecastItemBean == null) {
            com.bumptech.glide.manager.b_2.w("item");
            throw null;
        }
        DailyForecastItemBean.DayBean nightBean = dailyForecastItemBean.getNight();
        ArrayList nigthList = new ArrayList();
        String nightPrecipitationTitle = getString(R.string.Precipitation);
        String nightPrecipitationText = String.format(Locale.getDefault(), "%d%%",
                Arrays.copyOf(new Object[]{nightBean.getPrecipitationProbability()}, 1));
        com.bumptech.glide.manager.b_2.m(nightPrecipitationText, "format(locale, format, *args)");
        nigthList.add(new Pair(nightPrecipitationTitle, nightPrecipitationText));
        if (nightBean.getThunderstormProbability() > 0) {
            String nightThunderstormTitle = getString(R.string.Thunderstorm);
            String nightThunderstormText = String.format(Locale.getDefault(), "%d%%",
                    Arrays.copyOf(new Object[]{nightBean.getThunderstormProbability()}, 1));
            com.bumptech.glide.manager.b_2.m(nightThunderstormText, "format(locale, format, *args)");
            nigthList.add(new Pair(nightThunderstormTitle, nightThunderstormText));
        }
        if (nightBean.getRain() != null) {
            String nightRainTitle = getString(R.string.Rain);
            UnitValueBean nightRain = nightBean.getRain();
            com.bumptech.glide.manager.b_2.k(nightRain);
            nigthList.add(new Pair(nightRainTitle, this.formatPrecipitation(nightRain)));
        }
        UnitValueBean snow_ = nightBean.getSnow();
        if (snow_ != null && snow_.isNoZero()) {
            String nightSnowTitle = getString(R.string.Snow);
            UnitValueBean nightSnow = nightBean.getSnow();
            com.bumptech.glide.manager.b_2.k(nightSnow);
            nigthList.add(new Pair(nightSnowTitle, formatSnow(nightSnow)));
        }
        UnitValueBean ice_ = nightBean.getIce();
        if (ice_ != null && ice_.isNoZero()) {
            String nightIceTitle = getString(R.string.Ice);
            UnitValueBean nightIce = nightBean.getIce();
            com.bumptech.glide.manager.b_2.k(nightIce);
            nigthList.add(new Pair(nightIceTitle, formatPrecipitation(nightIce)));
        }
        nigthList.add(new Pair(getString(R.string.WindsFromThe),
                nightBean.getWind().getDirectionName()));
        nigthList.add(new Pair(getString(R.string.WindSpeed),
                formatWind(nightBean.getWind())));
        nigthList.add(new Pair(getString(R.string.WindGusts),
                formatWind(nightBean.getWindGust())));
        String sunsetTitle = getString(R.string.sunset);
        dailyForecastItemBean = this.item;
        if (dailyForecastItemBean == null) {
            com.bumptech.glide.manager.b_2.w("item");
            throw null;
        }
        // Sunset uses the same pattern and zone as sunrise, so both follow the same 12- or 24-hour
        // setting.
        long epochSetMillies = dailyForecastItemBean.getSun().getEpochSetMillies();
        String nightTimePattern = (String) dateFormat.getValue();
        TimeZone nightTimeZone = this.timeZone;
        if (nightTimeZone == null) {
            com.bumptech.glide.manager.b_2.w("timeZone");
            throw null;
        }
        nigthList.add(new Pair(sunsetTitle,
                dateFormatter.formatWithPattern(epochSetMillies, nightTimePattern, nightTimeZone)));
        nightInfoList.setAdapter(new DailyInfoAdapter(nigthList));
        RecyclerView nightInfoRecycler = binding.e;
        Context nightContext = requireContext();
        // A separate builder and decoration serve the night list, since each RecyclerView is given
        // its own DividerDecoration.
        DividerDecoration.Builder decorationBuilder_ = new DividerDecoration.Builder(nightContext);
        int nightMarginStart = decorationBuilder_.resources.getDimensionPixelSize(R.dimen.magrin_line);
        int nightMarginEnd = decorationBuilder_.resources.getDimensionPixelSize(R.dimen.magrin_line);
        decorationBuilder_.marginProvider = new FixedMarginProvider(nightMarginStart, nightMarginEnd);
        decorationBuilder_.setColorRes(R.color.transparent_30p);
        decorationBuilder_.setSize(1);
        nightInfoRecycler.addItemDecoration(new DividerDecoration(decorationBuilder_));
        // The scroll listener gets the binding and the constant 7 as they stand.
        binding.f.setOnScrollChangeListener(new ScrollChangeCallback(binding, 7));
    }

    /**
     * Maps the wind unit setting to one localized format string: 0 km/h, 1 mph, 2 m/s, 3 knots.
     * Any other value returns the empty string. Both the wind-speed and the gust rows use it.
     */
    public final String formatWind(WindUnitsBean wind) {
        AppSettings appSettings = AppSettings.INSTANCE;

        int windUnit = AppSettings.getWindUnit();

        String str = "";

        switch (windUnit){
            case 1:{
                // km/h and mph go through roundToInt, while m/s and knots use Math.round; 12.6
                // km/h becomes 13 in either case.
                str = getString(R.string.wind_speed_unit_mph_format, MathKt.roundToInt(wind.getSpeedByMph()));
                com.bumptech.glide.manager.b_2.m(str,"getString(\n             \u2026oundToInt()\n            )");
            } break;
            case 2:{
                str = getString(R.string.wind_speed_unit_ms_format, Math.round(wind.getSpeedByMs()));
                com.bumptech.glide.manager.b_2.m(str,"getString(\n             \u2026.speedByMs)\n            )");
            } break;
            case 3:{
                str = getString(R.string.wind_speed_unit_kt_format, Math.round(wind.getSpeedByKt()));
                com.bumptech.glide.manager.b_2.m(str,"getString(\n             \u2026.speedByKt)\n            )");
            } break;
            case 0:{
                str = getString(R.string.wind_speed_unit_kmh_format, MathKt.roundToInt(wind.getSpeedByKmh()));
                com.bumptech.glide.manager.b_2.m(str,"getString(\n             \u2026oundToInt()\n            )");
            } break;
            default: return str;
        }
        return str;
    }

    /**
     * Turns a snow amount string into a display string in the unit chosen by the precipitation
     * setting. It differs from formatPrecipitation only in the scaling by ten.
     */
    public final String formatSnow(UnitValueBean longValue) {
        // A value that does not parse as a float becomes 0, so the row still shows, with a zero
        // amount.
        Float f = StringsKt.toFloatOrNull(longValue.getValue());
        float snowlong = f != null ? f.floatValue() : 0.0f;
        // the snow value is scaled by ten before formatting
        float snow = snowlong * 10.0f;
        AppSettings appSettings = AppSettings.INSTANCE;
        int precipFormat = AppSettings.getPrecipFormat();// PrecipFormat:  Cm(0), Mm(1), In(2)
        String text;
        // 0 selects centimetres, 1 millimetres, and any other value inches, with three decimals
        // for inches and one for the others.
        if (precipFormat != 0) {
            if (precipFormat != 1){
                text = String.format(Locale.getDefault(), "%1$.3f %2$s",
                        Arrays.copyOf(new Object[]{Units.INSTANCE.mm2in(snow), "in"}, 2));
                com.bumptech.glide.manager.b_2.m(text,"format(locale, format, *args)");
            } else {
                // A stored "1.5" scales to 15 and is shown as "15.0 mm"; the decimal separator
                // follows the default locale.
                final String format1 = String.format(Locale.getDefault(), "%1$.1f %2$s",
                        Arrays.copyOf(new Object[]{snow, "mm"}, 2));
                com.bumptech.glide.manager.b_2.m(format1, "format(locale, format, *args)");
                text = format1;
            }
        } else {
            // mm2cm receives the scaled value, so the ten-fold scaling applies before the unit
            // conversion as well.
            final float mm2cm = Units.INSTANCE.mm2cm(snow);
            final String format2 = String.format(Locale.getDefault(), "%1$.1f %2$s",
                    Arrays.copyOf(new Object[]{mm2cm, "cm"}, 2));
            com.bumptech.glide.manager.b_2.m(format2, "format(locale, format, *args)");
            text = format2;
        }
        return text;
    }

    /**
     * Formats rain and ice amounts with the same unit rules as formatSnow, using the parsed value
     * unscaled; a value that does not parse also becomes 0.
     */
    public final String formatPrecipitation(UnitValueBean value) {
        Float f = StringsKt.toFloatOrNull(value.getValue());
        float k = f != null ? f.floatValue() : 0f;
        final AppSettings appSettings = AppSettings.INSTANCE;
        final int precipFormat = AppSettings.getPrecipFormat();
        String string;
        // With setting 1, "2.54" prints as "2.5 mm". Inches get three decimals because the
        // converted figures are smaller.
        if (precipFormat != 0) {
            if (precipFormat != 1) {
                final String format = String.format(Locale.getDefault(), "%1$.3f %2$s",
                        Arrays.copyOf(new Object[] { Units.INSTANCE.mm2in(k), "in" }, 2));
                com.bumptech.glide.manager.b_2.m(format, "format(locale, format, *args)");
                string = format;
            }
            else {
                final String format2 = String.format(Locale.getDefault(), "%1$.1f %2$s",
                        Arrays.copyOf(new Object[] { k, "mm" }, 2));
                com.bumptech.glide.manager.b_2.m(format2, "format(locale, format, *args)");
                string = format2;
            }
        }
        else {
            final String format3 = String.format(Locale.getDefault(), "%1$.1f %2$s",
                    Arrays.copyOf(new Object[] { Units.INSTANCE.mm2cm(k), "cm" }, 2));
            com.bumptech.glide.manager.b_2.m(format3, "format(locale, format, *args)");
            string = format3;
        }

        return string;
    }

    static {
        // Builds the reference to the viewBinding property, whose getter returns
        // FragmentDailyDetailBinding. It is stored as properties[0] for the delegate lookups.
        PropertyReference1Impl k2 = new PropertyReference1Impl(DailyDetailFragment.class, "viewBinding", "getViewBinding()Lcom/evbebex/weather/databinding/FragmentDailyDetailBinding;", 0);
        properties = new KProperty[]{k2};
    }

    /**
     * Passes the page layout resource to BaseFragment, and FragmentBindingFactory later binds to
     * that layout.
     */
    public DailyDetailFragment() {
        super(R.layout.fragment_daily_detail);
    }

    /**
     * Creates the binding for the delegate from a fragment argument; super(1) gives the lambda an
     * arity of one.
     */
    public static final class FragmentBindingFactory extends Lambda implements Function1 {

        @Override
        public final Object invoke(Object object) {
            Fragment v = (Fragment) object;
            com.bumptech.glide.manager.b_2.n(v, "fragment");
            // requireView throws IllegalStateException when the fragment has no view, so the
            // binding can only be created after the view exists.
            return FragmentDailyDetailBinding.bind(v.requireView());
        }

        public FragmentBindingFactory() {
            super(1);
        }
    }

    /**
     * Single shared lambda that picks the clock pattern for sunrise and sunset.
     */
    public static final class TimePatternProvider extends Lambda implements Function0 {
        public static final TimePatternProvider INSTANCE;

        public TimePatternProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            AppSettings appSettings = AppSettings.INSTANCE;
            // Setting 0 gives a 12-hour clock with an AM/PM marker, as in "6:05 AM"; any other
            // value gives 24-hour time, as in "18:05".
            return AppSettings.getTimeFormat() == 0 ? "h:mm a" : "H:mm";
        }
        static {
            INSTANCE = new TimePatternProvider();
        }
    }
}
