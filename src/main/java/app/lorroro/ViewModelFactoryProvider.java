package app.lorroro;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import od.a_2;
import pd.g_2;

public final class ViewModelFactoryProvider extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public final Object a() {
        ViewModelProvider.Factory factory = fragment.l0().m();
        com.bumptech.glide.manager.b_2.m(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
