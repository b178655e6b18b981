package radar;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.databinding.DialogMapSettingBinding;

public final class WeatherMapBindingFactory extends pd.g_2 implements od.l_2<Fragment, DialogMapSettingBinding> {
    public WeatherMapBindingFactory() {
        super(1);
    }

    @Override
    public final DialogMapSettingBinding invoke(Fragment fragment) {
        com.bumptech.glide.manager.b_2.n(fragment, "fragment");
        return DialogMapSettingBinding.bind(fragment.o0());
    }
}
