package app.lorroro;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.databinding.FragmentLorroRoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentBindingFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        com.bumptech.glide.manager.b_2.n(fragment, "fragment");
        FragmentLorroRoBinding binding = FragmentLorroRoBinding.bind(fragment.requireView());
        return binding;
    }

    public FragmentBindingFactory() {
        super(1);
    }
}
