/*
 * LiveData observer for the settings drawer footer whose type code picks what a new value changes:
 * type 0 the secondary switch, type 1 the temperature unit label, and any other type the
 * visibility unit label.
 */
package app.drawer;

import androidx.appcompat.widget.SwitchCompat;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DrawerSettingFooterBinding;

public final class FooterValueUpdater implements androidx.lifecycle.Observer {

    public final int type;
    public final SettingDrawerFragment settings;

    public FooterValueUpdater(SettingDrawerFragment settings, int type) {
        this.type = type;
        this.settings = settings;
    }

    @Override
    public final void onChanged(Object object) {
        switch(this.type){
            case 0:{
                SettingDrawerFragment fragment = this.settings;
                // A null Boolean fails when unboxed by setChecked.
                Boolean it = (Boolean) object;
                DrawerSettingFooterBinding footerBinding = fragment.footerBinding;
                SwitchCompat secondarySwitch = footerBinding.secondarySwitch;
                secondarySwitch.setChecked(it);
                break;
            }case 1:{
                SettingDrawerFragment fragment = this.settings;
                Integer it = (Integer)object;
                DrawerSettingFooterBinding footerBinding = fragment.footerBinding;
                // Only 0 shows Celsius; any other value, null included, shows Fahrenheit, so 1
                // shows Fahrenheit.
                footerBinding.tvTempUnit.setText(fragment.getString(it == null || it.intValue() != 0 ? R.string.fahrenheit : R.string.celsius));
                break;
            }default: {
                SettingDrawerFragment fragment = this.settings;
                Integer it = (Integer) object;
                DrawerSettingFooterBinding footerBinding = fragment.footerBinding;
                // Visibility maps 0 to km and 1 to mile; anything else, null included, falls to m,
                // so 2 shows m. This order matches the item list of the visibility choice dialog.
                footerBinding.tvVisibilityUnit.setText(it == null || it.intValue() != 0
                        ? it == null || it.intValue() != 1 ? fragment.getString(R.string.m) : fragment.getString(R.string.mile)
                        : fragment.getString(R.string.km));
            }
        }
    }
}
