/*
 * Observer that routes three SettingFragment streams by caseId. Case 0 sets the wind speed unit
 * label, and case 1 stores the current LocationBean and refreshes the location name. Any other
 * value sets the visibility unit label. Each branch casts the incoming value to the type its
 * stream emits.
 */
package app.ui.setting;

import androidx.lifecycle.Observer;

import com.channel.weather.forecast.R;
import com.evbebex.weatherapi.locations.LocationBean;

public final class SpeedUnitObserver implements Observer {
    public final int caseId;
    /**
     * Every branch writes its results into this fragment's binding or fields.
     */
    public final SettingFragment owner;

    public SpeedUnitObserver(SettingFragment settingFragment, int index) {
        super();
        this.caseId = index;
        this.owner = settingFragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.caseId) {
            case 0: {
                SettingFragment thiz = this.owner;
                Integer windUnit = (Integer) t;
                com.bumptech.glide.manager.b_2.n(thiz, "this$0");
                // Codes 0 to 3 show km/h, mph, m/s and knots. Null or any other code, for example
                // 4, leaves the label unchanged.
                if (windUnit == null || windUnit != 0) {
                    if (windUnit == null || windUnit != 1) {
                        if (windUnit == null || windUnit != 2) {
                            if (windUnit != null && windUnit == 3) {
                                thiz.getBinding().tvWindUnit.setText(R.string.kt);
                            }
                        } else {
                            thiz.getBinding().tvWindUnit.setText(R.string.ms);
                        }
                    } else {
                        thiz.getBinding().tvWindUnit.setText(R.string.mph);
                    }
                } else {
                    thiz.getBinding().tvWindUnit.setText(R.string.kmh);
                }
                return;
            }
            case 1: {
                SettingFragment thiz = this.owner;
                LocationBean bean = (LocationBean) t;
                com.bumptech.glide.manager.b_2.n(thiz, "this$0");
                // The location is stored first, so the name refresh that follows already reflects
                // it.
                thiz.location = bean;
                thiz.updateLocationName();
                return;
            }
            default: {
                SettingFragment target = this.owner;
                Integer speedUnit = (Integer) t;
                com.bumptech.glide.manager.b_2.n(target, "this$0");
                // Code 0 shows kilometres, 1 shows miles and 2 shows metres. Null or any other
                // code leaves the label unchanged.
                if (speedUnit != null && speedUnit == 0) {
                    target.getBinding().tvVisibilityUnit.setText(R.string.km);
                } else if (speedUnit != null && speedUnit == 1) {
                    target.getBinding().tvVisibilityUnit.setText(R.string.mile);
                } else if (speedUnit != null && speedUnit == 2) {
                    target.getBinding().tvVisibilityUnit.setText(R.string.m);
                }
                return;
            }
        }
    }
}
