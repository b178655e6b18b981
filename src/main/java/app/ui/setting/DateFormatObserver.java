/*
 * One Observer class serves three SettingFragment LiveData streams, chosen by the caseId given at
 * construction. Case 0 updates the notification switch, case 1 stores a new city key and refreshes
 * the location name, and any other value sets the date-format label. Each branch casts the
 * incoming value to the type that its stream emits, so pairing a caseId with the wrong stream
 * fails with ClassCastException.
 */
package app.ui.setting;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.channel.weather.forecast.R;

import utils.ContextUtils;

public final class DateFormatObserver implements Observer {
    /**
     * Picks the branch in onChanged. Values other than 0 and 1 all fall through to the date-format
     * branch.
     */
    public final int caseId;
    public final SettingFragment owner;

    public DateFormatObserver(SettingFragment settingFragment, int i) {
        super();
        this.caseId = i;
        this.owner = settingFragment;
    }

    @Override
    public final void onChanged(Object realIt) {
        switch (this.caseId) {
            case 0: {
                SettingFragment sf = this.owner;
                Boolean enabled = (Boolean) realIt;
                com.bumptech.glide.manager.b_2.n(sf, "this$0");
                SwitchCompat switchCompat = sf.getBinding().switchNotification;
                com.bumptech.glide.manager.b_2.m(enabled, "it");
                // Only shown as on while the fragment also passes the permission check.
                switchCompat.setChecked(enabled.booleanValue() && ContextUtils.hasPermission(sf));
                return;
            }
            case 1: {
                SettingFragment sf = this.owner;
                String key = (String) realIt;
                com.bumptech.glide.manager.b_2.n(sf, "this$0");
                // The key is stored before the refresh, so updateLocationName runs with the new
                // key already in place.
                sf.cityKey = key;
                sf.updateLocationName();
                return;
            }
            default: {
                SettingFragment sf = this.owner;
                Integer dateFormat = (Integer) realIt;
                com.bumptech.glide.manager.b_2.n(sf, "this$0");
                // Codes 0, 1 and 2 show day-month-year, month-day-year and year-month-day. Null or
                // any other code, for example 3, leaves the label unchanged.
                if (dateFormat != null && dateFormat == 0) {
                    sf.getBinding().tvDateUnit.setText(R.string.dd_mm_yyyy);
                } else if (dateFormat != null && dateFormat == 1) {
                    sf.getBinding().tvDateUnit.setText(R.string.mm_dd_yyyy);
                } else if (dateFormat != null && dateFormat == 2) {
                    sf.getBinding().tvDateUnit.setText(R.string.yyyy_mm_dd);
                }
                return;
            }
        }
    }
}
