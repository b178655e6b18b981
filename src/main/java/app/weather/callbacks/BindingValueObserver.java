/*
 * Updates the dialog's pressure field on each change, using the observed value as an index into
 * the pressure string array; null leaves the current text.
 */
package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogSettingUnitBinding;

/* Shows the chosen pressure unit (its entry in R.array.array_pressure_unit) in the unit dialog. */
public final class BindingValueObserver implements Observer<Integer> {
    public final DialogSettingUnitBinding binding;

    public BindingValueObserver(DialogSettingUnitBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChanged(Integer unit) {
        if (unit != null) {
            // A value outside the array's range throws ArrayIndexOutOfBoundsException.
            binding.tvPressureUnit.setText(binding.getRoot().getResources().getTextArray(R.array.array_pressure_unit)[unit]);
        }
    }
}
