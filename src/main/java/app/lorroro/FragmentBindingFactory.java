package app.lorroro;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.databinding.FragmentLorroRoBinding;

import od.l_2;
import pd.g_2;

public final class FragmentBindingFactory extends g_2 implements l_2 {
    @Override
    public final Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        com.bumptech.glide.manager.b_2.n(fragment, "fragment");
        FragmentLorroRoBinding binding = FragmentLorroRoBinding.bind(fragment.o0());
        return binding;
    }

    public FragmentBindingFactory() {
        super(1);
    }
}
