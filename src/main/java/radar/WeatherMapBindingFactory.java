/*
 * Function that binds a DialogMapSettingBinding to a fragment's root view. requireView() throws
 * when no view exists, so WeatherMapSettingDialog's delegate may invoke it only while the view is
 * alive.
 */
package radar;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.databinding.DialogMapSettingBinding;

public final class WeatherMapBindingFactory extends kotlin.jvm.internal.Lambda<DialogMapSettingBinding> implements kotlin.jvm.functions.Function1<Fragment, DialogMapSettingBinding> {
    public WeatherMapBindingFactory() {
        super(1);
    }

    @Override
    public final DialogMapSettingBinding invoke(Fragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        return DialogMapSettingBinding.bind(fragment.requireView());
    }
}
