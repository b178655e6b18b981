/*
 * LiveData observer for the settings drawer whose type code decides what a new value updates: type
 * 0 sets the primary switch, type 1 shows a pressure unit label, and any other type passes a
 * location's name to the city menu adapter.
 */
package app.drawer;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DrawerSettingFooterBinding;
import com.evbebex.weatherapi.locations.LocationBean;

public final class FooterSwitchUpdater implements androidx.lifecycle.Observer {

    public final int type;
    public final SettingDrawerFragment settings;

    public FooterSwitchUpdater(SettingDrawerFragment settings, int type) {
        this.type = type;
        this.settings = settings;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0:{
                SettingDrawerFragment fragment = this.settings;
                // The value is unboxed for setChecked, so a null here throws; the observed data
                // must hold a Boolean.
                Boolean it = (Boolean) object;
                DrawerSettingFooterBinding footerBinding = fragment.footerBinding;
                SwitchCompat primarySwitch = footerBinding.primarySwitch;
                primarySwitch.setChecked(it);
                break;
            }
            case 1:{
                SettingDrawerFragment fragment = this.settings;
                Integer it = (Integer) object;
                DrawerSettingFooterBinding footerBinding = fragment.footerBinding;
                TextView pressureText = footerBinding.tvPressureUnit;
                CharSequence[] textArray = fragment.getResources().getTextArray(R.array.array_pressure_unit);
                // The stored unit is an index into the pressure unit labels, so 2 shows the third
                // entry; an index past the array's end throws.
                pressureText.setText(textArray[it.intValue()]);
                break;
            }default:{
                SettingDrawerFragment fragment = this.settings;
                LocationBean it = (LocationBean) object;
                CityMenuAdapter adapter = fragment.adapter;
                adapter.setCurrentCityName(it.getLocationName());
                // Redraws all rows so they show the new current city name.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
