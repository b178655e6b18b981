/*
 * Fills the current-conditions detail card with humidity, UV index, visibility and dew point taken
 * from the currentConditions field. observeViewModel subscribes the holder to the view model's
 * current conditions and to the visibility-unit setting, and onRefresh re-renders through
 * updateDetails. visibilityUnit picks how visibility is converted and labelled. The binding is
 * built lazily through DetailBindingFactory.
 */
package app.weather.holders;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evbebex.weather.databinding.ItemHolderDetailBinding;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.UnitBeans;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import java.util.Arrays;
import java.util.Locale;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import app.weather.callbacks.CallbackRouter;
import callbacks.SettingObserver;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import settings.AppSettings;
import utils.ViewUtils;

public final class WeatherDetailHolder extends BaseWeatherViewHolder {
    public static final KProperty<Object>[] properties;
    public CurrentConditionBean currentConditions;
    public final LazyViewBindingProperty bindingDelegate$delegate = new LazyViewBindingProperty<>(new DetailBindingFactory());
    /**
     * Starts at -1, which matches no visibility branch, so the visibility text stays as it is
     * until a unit value of 0, 1 or 2 is stored.
     */
    public int visibilityUnit = -1;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl property1 = new PropertyReference1Impl(WeatherDetailHolder.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/ItemHolderDetailBinding;", 0);
        kPropertyArr[0] = property1;
        properties = kPropertyArr;
    }

    public WeatherDetailHolder(View view, WeatherPagerViewModel weatherPagerViewModel) {
        super(view, weatherPagerViewModel);
    }

    public final void updateDetails() {
        CurrentConditionBean currentConditionBean = this.currentConditions;
        // Without conditions the method returns before touching the binding.
        if (currentConditionBean == null) {
            return;
        }
        final ItemHolderDetailBinding binding = (ItemHolderDetailBinding) this.bindingDelegate$delegate.getValue(this, properties[0]);
        // Any exception stops the remaining updates silently, so views filled before the failure
        // show new text and later ones keep their old text; an OutOfMemoryError only requests a
        // garbage collection.
        try {
            TextView textView = binding.tvHumidity;
            // Formats with the default locale, e.g. humidity 65 gives "65%"; the UV line below
            // gives "5(label)" for index 5 and its label string.
            String format = String.format(Locale.getDefault(), "%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(currentConditionBean.getRelativeHumidity())}, 1));
            textView.setText(format);
            TextView textView2 = binding.tvUvIndex;
            String format2 = String.format(Locale.getDefault(), "%d(%s)", Arrays.copyOf(new Object[]{Integer.valueOf(currentConditionBean.getUvIndex()), currentConditionBean.getUvIndexStr()}, 2));
            textView2.setText(format2);
            UnitBeans visibility = currentConditionBean.getVisibility();
            if (visibility != null) {
                final UnitValueBean metric = visibility.getMetric();

                if (metric != null) {
                    // The metric value arrives as a string; anything that does not parse as a
                    // float becomes 0.0, so "abc" shows as zero visibility rather than failing.
                    Float parsed = StringsKt.toFloatOrNull(metric.getValue());
                    float floatValue = (parsed != null) ? parsed.floatValue() : 0.0f;
                    int i = this.visibilityUnit;
                    if (i != 0) {
                        // Unit 1 converts the metric number with km2mi and labels it with the
                        // imperial unit string, e.g. a converted 6.21 shows as "6.2 " plus that
                        // unit.
                        if (i == 1) {
                            TextView textView3 = binding.tvVisibility;
                            Locale locale = Locale.getDefault();
                            Units units = Units.INSTANCE;
                            Object[] objArr = new Object[2];
                            objArr[0] = units.km2mi(floatValue);
                            UnitBeans visibility3 = currentConditionBean.getVisibility();
                            objArr[1] = visibility3.getImperial().getUnit();
                            String format3 = String.format(locale, "%.1f %s", Arrays.copyOf(objArr, 2));
                            textView3.setText(format3);
                        } else if (i == 2) {
                            TextView textView4 = binding.tvVisibility;
                            // Unit 2 rounds the km2m result to a whole number with a fixed "M"
                            // label, e.g. 1234.6 becomes "1235 M".
                            String format4 = String.format(Locale.getDefault(), "%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(Math.round(Units.INSTANCE.km2m(floatValue))), "M"}, 2));
                            textView4.setText(format4);
                        }
                    } else {
                        TextView textView5 = binding.tvVisibility;
                        // Unit 0 shows the parsed metric number to one decimal with the metric
                        // unit string; the decimal separator follows the default locale, so 16.09
                        // can appear as "16.1" or "16,1".
                        String format5 = String.format(Locale.getDefault(), "%.1f %s", Arrays.copyOf(new Object[]{Float.valueOf(floatValue), metric.getUnit()}, 2));
                        textView5.setText(format5);
                    }
                }
            }
            TextView textView6 = binding.tvDewPoint;
            // isCelsius chooses between the Celsius and Fahrenheit dew point, each rounded to a
            // whole number with a degree sign, e.g. 12.6 gives "13°".
            if (isCelsius()) {
                textView6.setText(ViewUtils.roundToInt(currentConditionBean.getDewpointC()) + "°");
            } else {
                textView6.setText(ViewUtils.roundToInt(currentConditionBean.getDewpointF()) + "°");
            }
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
            System.gc();
        }
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        LifecycleOwner observing = getViewModel().getLifecycleOwner();
        if (observing != null) {
            getViewModel().currentConditions.observe(observing, new CallbackRouter(this, 15));
            getViewModel();
            AppSettings instance = AppSettings.INSTANCE;
            MutableLiveData mutableLiveData = AppSettings.visibilityUnitLive;
            // The setting is written into the LiveData when it is empty, so the observer gets a
            // first value, because LiveData only dispatches a value that has been set.
            if (mutableLiveData.getValue() == null) {
                mutableLiveData.setValue(AppSettings.getVisibilityUnit());
            }
            mutableLiveData.observe(observing, new SettingObserver(this, 12));
        }
    }

    @Override
    public final void onRefresh() {
        updateDetails();
    }
}
