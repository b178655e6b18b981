/*
 * Builds the city-list dialog's binding over the fragment's root view, which is already inflated.
 * requireView throws if this is called before onCreateView returns or after the view is destroyed.
 */
package app.ui.setting;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.databinding.DialogCityListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingInflateLambda extends Lambda<DialogCityListBinding> implements Function1<Fragment, DialogCityListBinding> {
    @Override
    public final DialogCityListBinding invoke(Fragment fragment) {
        com.bumptech.glide.manager.b_2.n(fragment, "fragment");
        return DialogCityListBinding.bind(fragment.requireView());
    }

    public BindingInflateLambda() {
        super(1);
    }
}
