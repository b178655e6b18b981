/*
 * Observer that writes one of three unit labels on SettingFragment, with the branch chosen by
 * caseId. Case 0 sets temperature, case 1 sets pressure, and any other value sets the clock
 * format. Each branch casts the incoming value to Integer.
 */
package app.ui.setting;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.channel.weather.forecast.R;

public final class SettingsValueObserver implements Observer {
    public final int caseId;
    public final SettingFragment owner;

    public SettingsValueObserver(SettingFragment settingFragment, int index) {
        super();
        this.caseId = index;
        this.owner = settingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0: {
                SettingFragment settingFragment = this.owner;
                Integer temperature = (Integer) value;
                com.bumptech.glide.manager.b_2.n(settingFragment, "this$0");
                // Only code 0 shows Celsius. Null or any other code, for example 1, shows
                // Fahrenheit.
                settingFragment.getBinding().tvTempUnit.setText(settingFragment.getString(
                        temperature == null || temperature.intValue() != 0 ? R.string.fahrenheit : R.string.celsius));
                return;
            }
            case 1: {
                SettingFragment settingFragment = this.owner;
                Integer pressure = (Integer) value;
                com.bumptech.glide.manager.b_2.n(settingFragment, "this$0");
                TextView pressureUnit = settingFragment.getBinding().tvPressureUnit;
                CharSequence[] textArray = settingFragment.getResources().getTextArray(R.array.array_pressure_unit);
                com.bumptech.glide.manager.b_2.m(pressure, "it");
                // The code indexes array_pressure_unit directly, so it must lie within that array.
                // For example, 2 shows the third entry, while a code past the end throws
                // ArrayIndexOutOfBoundsException.
                pressureUnit.setText(textArray[pressure.intValue()]);
                return;
            }
            default: {
                SettingFragment settingFragment = this.owner;
                Integer hourUnit = (Integer) value;
                com.bumptech.glide.manager.b_2.n(settingFragment, "this$0");
                // Code 0 shows 12-hour time and code 1 shows 24-hour time. Null or any other code
                // leaves the label as it was.
                if (hourUnit != null && hourUnit == 0) {
                    settingFragment.getBinding().tvTimeUnit.setText(R.string.hour_system_12);
                } else if (hourUnit != null && hourUnit == 1) {
                    settingFragment.getBinding().tvTimeUnit.setText(R.string.hour_system_24);
                }
                return;
            }
        }
    }
}
