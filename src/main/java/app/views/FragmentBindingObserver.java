package app.views;

import androidx.lifecycle.Observer;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogSettingUnitBinding;

/* Shows the chosen precipitation unit (0 = cm, 1 = mm, else in) in the unit dialog. */
public final class FragmentBindingObserver implements Observer<Integer> {
    public final DialogSettingUnitBinding binding;

    public FragmentBindingObserver(DialogSettingUnitBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChanged(Integer unit) {
        binding.tvPrecipUnit.setText(unit != null && unit == 0 ? R.string.precip_cm : unit != null && unit == 1 ? R.string.precip_mm : R.string.precip_in);
    }
}
