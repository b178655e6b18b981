package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogSettingUnitBinding;

/* Shows the chosen pressure unit (its entry in R.array.array_pressure_unit) in the unit dialog (kind 11). */
public final class BindingValueObserver implements Observer<Integer> {
    public final DialogSettingUnitBinding binding;

    public BindingValueObserver(DialogSettingUnitBinding binding, int kind) {
        this.binding = binding;
    }

    @Override
    public void onChanged(Integer unit) {
        if (unit != null) {
            binding.tvPressureUnit.setText(binding.getRoot().getResources().getTextArray(R.array.array_pressure_unit)[unit]);
        }
    }
}
