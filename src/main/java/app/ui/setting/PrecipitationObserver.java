/*
 * Observer for three SettingFragment streams, chosen by caseId. Case 0 mirrors a boolean into the
 * daily-weather switch, and case 1 replaces the fragment's city list and refreshes the location
 * name. Any other value sets the precipitation unit label. Each branch casts the incoming value to
 * the type of its stream.
 */
package app.ui.setting;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.channel.weather.forecast.R;

import java.util.List;

public final class PrecipitationObserver implements Observer {
    /**
     * Chosen at construction. Values other than 0 and 1 all take the precipitation branch.
     */
    public final int caseId;
    public final SettingFragment owner;

    public PrecipitationObserver(SettingFragment settingFragment, int index) {
        super();
        this.caseId = index;
        this.owner = settingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0: {
                SettingFragment settingFragment = this.owner;
                Boolean it = (Boolean) value;
                com.bumptech.glide.manager.b_2.n(settingFragment, "this$0");
                SwitchCompat toggle = settingFragment.getBinding().switchWeatherDaily;
                com.bumptech.glide.manager.b_2.m(it, "it");
                toggle.setChecked(it);
                return;
            }
            case 1: {
                SettingFragment settingFragment = this.owner;
                List it = (List) value;
                com.bumptech.glide.manager.b_2.n(settingFragment, "this$0");
                // The list is stored before the refresh, so that call already sees the new list.
                settingFragment.cityList = it;
                settingFragment.updateLocationName();
                return;
            }
            default: {
                SettingFragment settingFragment = this.owner;
                Integer precipUnit = (Integer) value;
                com.bumptech.glide.manager.b_2.n(settingFragment, "this$0");
                // Code 0 shows centimetres and 1 shows millimetres. Null or any other code falls
                // back to inches; for example, 2 shows inches.
                if (precipUnit == null || precipUnit != 0) {
                    if (precipUnit == null || precipUnit != 1) {
                        settingFragment.getBinding().tvPrecipUnit.setText(R.string.precip_in);
                    } else {
                        settingFragment.getBinding().tvPrecipUnit.setText(R.string.precip_mm);
                    }
                } else {
                    settingFragment.getBinding().tvPrecipUnit.setText(R.string.precip_cm);
                }
                return;
            }
        }
    }
}
