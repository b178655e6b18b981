package app.icons;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.f0_2;

import com.bumptech.glide.manager.b_2;

import functions.Func0;

import runtime.LambdaBase;

public final class ActivityViewModelFactoryProvider extends LambdaBase implements Func0 {

    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        f0_2.b_2 factory = fragment.l0().m();
        b_2.m(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
