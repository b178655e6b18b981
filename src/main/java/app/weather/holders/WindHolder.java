/*
 * Fills the wind card with direction, a Beaufort level, speed and pressure from the
 * currentConditions field, and spins two fan images while the holder is resumed. speedUnit and
 * pressureUnit select the units for the two readings. observeViewModel subscribes the holder to
 * the wind-unit and pressure-unit settings and to the view model's current conditions. resume
 * builds the fan animation once and starts it, and pause cancels it, so the two calls can
 * alternate any number of times. The binding is built lazily through WindBindingFactory.
 */
package app.weather.holders;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.ItemHolderWindBinding;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.WindBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import java.util.Arrays;
import java.util.Locale;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import app.weather.callbacks.CallbackRouter;
import callbacks.SettingObserver;
import com.evbebex.weatherapi.Units;
import app.dispatch.CallbackDispatcher;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import settings.AppSettings;
import utils.ViewUtils;

public final class WindHolder extends BaseWeatherViewHolder {
    public static final KProperty<Object>[] properties;
    public CurrentConditionBean currentConditions;
    /**
     * Stays null until the first resume builds it; pause tolerates the null case.
     */
    public AnimatorSet animatorSet;
    public final LazyViewBindingProperty bindingDelegate$delegate = new LazyViewBindingProperty<>(new WindBindingFactory());
    /**
     * Both units start at -1: for speed that falls into the knots branch, and for pressure it
     * matches no branch, so the pressure text stays unchanged.
     */
    public int speedUnit = -1;
    public int pressureUnit = -1;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl property1 = new PropertyReference1Impl(WindHolder.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/ItemHolderWindBinding;", 0);
        kPropertyArr[0] = property1;
        properties = kPropertyArr;
    }

    public WindHolder(View view, WeatherPagerViewModel viewModel) {
        super(view, viewModel);
    }

    public final void updateWind() {
        CurrentConditionBean currentConditionBean = this.currentConditions;
        // With no conditions yet nothing is updated, and the earlier text stays.
        if (currentConditionBean != null) {
            final WindBean wind = currentConditionBean.getWind();
            final ItemHolderWindBinding binding = getBinding();
            // The direction name is shown as supplied, without translation or formatting.
            binding.tvWindDirection.setText(wind.getDirectionName());
            TextView textView = binding.tvBeaufort;
            Units converter = Units.INSTANCE;
            // Beaufort scale level from the wind speed in m/s
            float speedByMs = wind.getSpeedByMs();
            double speed = speedByMs;
            int beaufort;
            // Each level covers a half-open m/s range, e.g. 7.2 m/s lies in [5.5, 8.0) and gives
            // 4, and exactly 8.0 gives 5; only the top range, 56.1 to 61.2, includes its upper
            // end.
            if (speedByMs >= 0.0f && speed < 0.3) {
                beaufort = 0;
            } else if (speed >= 0.3 && speed < 1.6) {
                beaufort = 1;
            } else if (speed >= 1.6 && speed < 3.4) {
                beaufort = 2;
            } else if (speed >= 3.4 && speed < 5.5) {
                beaufort = 3;
            } else if (speed >= 5.5 && speed < 8.0) {
                beaufort = 4;
            } else if (speed >= 8.0 && speed < 10.8) {
                beaufort = 5;
            } else if (speed >= 10.8 && speed < 13.9) {
                beaufort = 6;
            } else if (speed >= 13.9 && speed < 17.2) {
                beaufort = 7;
            } else if (speed >= 17.2 && speed < 20.8) {
                beaufort = 8;
            } else if (speed >= 20.8 && speed < 24.5) {
                beaufort = 9;
            } else if (speed >= 24.5 && speed < 28.5) {
                beaufort = 10;
            } else if (speed >= 28.5 && speed < 32.7) {
                beaufort = 11;
            } else if (speed >= 32.7 && speed < 37.0) {
                beaufort = 12;
            } else if (speed >= 37.0 && speed < 41.5) {
                beaufort = 13;
            } else if (speed >= 41.5 && speed < 46.2) {
                beaufort = 14;
            } else if (speed >= 46.2 && speed < 51.0) {
                beaufort = 15;
            } else if (speed >= 51.0 && speed < 56.1) {
                beaufort = 16;
            } else if (56.1 <= speed && speed <= 61.2) {
                beaufort = 17;
            } else {
                // Negative speeds, NaN (every comparison is false) and anything above 61.2 m/s all
                // show level 0.
                beaufort = 0;
            }
            // Gives the level, a space and the Beaufort label, e.g. "4 " plus the label string.
            String format = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(beaufort), getStringRes(R.string.beaufort)}, 2));
            textView.setText(format);
            int i = this.speedUnit;
            // Speed units: 0 km/h, 1 mph, 2 m/s, and any other value, including the initial -1,
            // knots.
            if (i == 0) {
                TextView textView2 = binding.tvWindSpeed;
                // "%s" prints the Float through its own toString, not the locale, so 12.5 shows as
                // "12.5" and 3 as "3.0".
                String format2 = String.format("%s %s", Arrays.copyOf(new Object[]{Float.valueOf(wind.getSpeedByKmh()), getStringRes(R.string.kmh)}, 2));
                textView2.setText(format2);
            } else if (i != 1) {
                if (i != 2) {
                    TextView textView3 = binding.tvWindSpeed;
                    String format3 = String.format("%s %s", Arrays.copyOf(new Object[]{Float.valueOf(wind.getSpeedByKt()), getStringRes(R.string.kt)}, 2));
                    textView3.setText(format3);
                } else {
                    TextView textView4 = binding.tvWindSpeed;
                    String format4 = String.format("%s %s", Arrays.copyOf(new Object[]{Float.valueOf(wind.getSpeedByMs()), getStringRes(R.string.ms)}, 2));
                    textView4.setText(format4);
                }
            } else {
                TextView textView5 = binding.tvWindSpeed;
                String format5 = String.format("%s %s", Arrays.copyOf(new Object[]{Float.valueOf(wind.getSpeedByMph()), getStringRes(R.string.mph)}, 2));
                textView5.setText(format5);
            }
            // Pressure units: 0 mbar, 1 bar, 2 psi, 3 inHg, 4 mmHg. Each branch ends with return,
            // so code added after this block would run for none of the five units and would also
            // be skipped for unknown units.
            int i2 = this.pressureUnit;
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 != 3) {
                            if (i2 != 4) {
                                // Any other pressure unit, including the initial -1, leaves the
                                // pressure text unchanged.
                                return;
                            }
                            TextView textView6 = binding.tvPressure;
                            Locale locale = Locale.getDefault();
                            CurrentConditionBean currentConditionBean2 = this.currentConditions;
                            // The pressure units use two decimals in the default locale, and the
                            // format puts no separator between the number and the unit string,
                            // e.g. 760.00 followed directly by the label.
                            String format6 = String.format(locale, "%.2f%s", Arrays.copyOf(new Object[]{currentConditionBean2.getPressureMmHg(), getStringRes(R.string.mmHg)}, 2));
                            textView6.setText(format6);
                            return;
                        }
                        TextView textView7 = binding.tvPressure;
                        Locale locale2 = Locale.getDefault();
                        CurrentConditionBean currentConditionBean3 = this.currentConditions;
                        String format7 = String.format(locale2, "%.2f%s", Arrays.copyOf(new Object[]{currentConditionBean3.getPressureInHg(), getStringRes(R.string.inHg)}, 2));
                        textView7.setText(format7);
                        return;
                    }
                    TextView textView8 = binding.tvPressure;
                    Locale locale3 = Locale.getDefault();
                    String format8 = String.format(locale3, "%.2f%s", Arrays.copyOf(new Object[]{currentConditionBean.getPressurePsi(), getStringRes(R.string.psi)}, 2));
                    textView8.setText(format8);
                    return;
                }
                TextView textView9 = binding.tvPressure;
                Locale locale4 = Locale.getDefault();
                String format9 = String.format(locale4, "%.2f%s", Arrays.copyOf(new Object[]{currentConditionBean.getPressureBar(), getStringRes(R.string.bar)}, 2));
                textView9.setText(format9);
                return;
            }
            TextView textView10 = binding.tvPressure;
            Locale locale5 = Locale.getDefault();
            // mbar alone is rounded to a whole number, e.g. 1013.4 gives 1013 followed by the
            // label.
            String format10 = String.format(locale5, "%d%s", Arrays.copyOf(new Object[]{ViewUtils.roundToInt(currentConditionBean.getPressureMbar()), getStringRes(R.string.mbar)}, 2));
            textView10.setText(format10);
        }
    }

    public final ItemHolderWindBinding getBinding() {
        // The first call binds itemView through the factory; later calls return the same binding,
        // keyed by properties[0].
        return (ItemHolderWindBinding) this.bindingDelegate$delegate.getValue(this, properties[0]);
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        LifecycleOwner observing = getViewModel().getLifecycleOwner();
        if (observing != null) {
            // Each unit setting is written into its LiveData when empty so that the observer gets
            // a first value; the conditions observer is registered after both unit observers.
            if (AppSettings.windUnitLive.getValue() == null) {
                AppSettings.windUnitLive.setValue(AppSettings.getWindUnit());
            }
            AppSettings.windUnitLive.observe(observing, new CallbackRouter(this, 17));
            getViewModel();
            AppSettings instance = AppSettings.INSTANCE;
            MutableLiveData mutableLiveData = AppSettings.pressureUnitLive;
            if (mutableLiveData.getValue() == null) {
                mutableLiveData.setValue(AppSettings.getPressureUnit());
            }
            mutableLiveData.observe(observing, new SettingObserver(this, 14));

            getViewModel().currentConditions.observe(observing, new CallbackDispatcher(this, 16));
        }
    }

    @Override
    public final void pause() {
        super.pause();
        // Cancelling stops both infinite fan rotations; the set is kept so that resume can start
        // it again.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public final void resume() {
        super.resume();
        // The set is built only once. Each fan turns 0 to 360 degrees every 2500 ms, repeating
        // without end, and the linear interpolator keeps the speed constant across each turn and
        // its restart. playTogether runs both fans in step.
        if (this.animatorSet == null) {
            this.animatorSet = new AnimatorSet();
            ObjectAnimator first = ObjectAnimator.ofFloat(getBinding().ivFan1, "rotation", 0.0f, 360.0f);
            first.setDuration(2500);
            first.setRepeatCount(ValueAnimator.INFINITE);
            first.setInterpolator(new LinearInterpolator());
            ObjectAnimator second = ObjectAnimator.ofFloat(getBinding().ivFan2, "rotation", 0.0f, 360.0f);
            second.setDuration(2500);
            second.setRepeatCount(ValueAnimator.INFINITE);
            second.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet = this.animatorSet;
            animatorSet.playTogether(first, second);
        }
        // A failure to start is swallowed, leaving the fans still; an OutOfMemoryError only
        // requests a garbage collection.
        try {
            AnimatorSet animatorSet2 = this.animatorSet;
            if (animatorSet2 != null) {
                animatorSet2.start();
            }
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
            System.gc();
        }
    }
}
