/*
 * LiveData observer that turns a unit code into a label in the unit settings dialog's binding.
 * Kind 0 updates the wind speed text and any other kind updates the distance text. A null value,
 * or a code with no label, leaves the text as it was.
 */
package app.drawer;

import androidx.lifecycle.Observer;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogSettingUnitBinding;

import kotlin.reflect.KProperty;

public final class UnitLabelObserver implements Observer {
    public final DialogSettingUnitBinding binding;
    public final int kind;

    public UnitLabelObserver(DialogSettingUnitBinding dialogSettingUnitBinding, int kind) {
        this.kind = kind;
        this.binding = dialogSettingUnitBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                DialogSettingUnitBinding dialogSettingUnitBinding = this.binding;
                Integer num = (Integer) obj;
                KProperty<Object>[] properties = UnitSettingDialogFragment.BINDING_PROPERTIES;
                // Wind codes map to resources: 0 to kmh, 1 to mph, 2 to ms and 3 to kt. For
                // example, 2 fails the first two tests and sets R.string.ms.
                if (num == null || num.intValue() != 0) {
                    if (num == null || num.intValue() != 1) {
                        if (num == null || num.intValue() != 2) {
                            if (num != null && num.intValue() == 3) {
                                dialogSettingUnitBinding.tvWindUnit.setText(R.string.kt);
                                return;
                            }
                            // Codes above 3, and negative codes, return without touching the
                            // label.
                            return;
                        }
                        dialogSettingUnitBinding.tvWindUnit.setText(R.string.ms);
                        return;
                    }
                    dialogSettingUnitBinding.tvWindUnit.setText(R.string.mph);
                    return;
                }
                dialogSettingUnitBinding.tvWindUnit.setText(R.string.kmh);
                return;
            }
            default: {
                DialogSettingUnitBinding dialogSettingUnitBinding = this.binding;
                Integer num = (Integer) obj;
                KProperty<Object>[] properties = UnitSettingDialogFragment.BINDING_PROPERTIES;
                // Distance codes map as 0 to km, 1 to mile and 2 to m. For example, 1 passes the
                // first test's non-zero branch and stops at the mile label.
                if (num == null || num.intValue() != 0) {
                    if (num == null || num.intValue() != 1) {
                        if (num != null && num.intValue() == 2) {
                            dialogSettingUnitBinding.tvDistanceUnit.setText(R.string.m);
                            return;
                        }
                        // Any other code, such as 5, keeps the previous label.
                        return;
                    }
                    dialogSettingUnitBinding.tvDistanceUnit.setText(R.string.mile);
                    return;
                }
                dialogSettingUnitBinding.tvDistanceUnit.setText(R.string.km);
                return;
            }
        }
    }
}
