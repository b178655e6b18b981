/*
 * Turns each change of the observed unit into text in the dialog's temperature field, resolving
 * the string through the given fragment. A null value is not 0, so it shows Fahrenheit.
 */
package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogSettingUnitBinding;

import app.drawer.UnitSettingDialogFragment;

/* Shows the chosen temperature unit (0 = Celsius, else Fahrenheit) in the unit dialog. */
public final class BindingFragmentObserver implements Observer<Integer> {
    public final DialogSettingUnitBinding binding;
    /**
     * Used here only to resolve the unit string.
     */
    public final UnitSettingDialogFragment fragment;

    public BindingFragmentObserver(DialogSettingUnitBinding binding, UnitSettingDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer unit) {
        binding.tvTempUnit.setText(fragment.getString(unit == null || unit != 0 ? R.string.fahrenheit : R.string.celsius));
    }
}
