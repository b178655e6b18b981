package app.icons;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.g0_2;

import com.bumptech.glide.manager.b_2;

import functions.Func0;

import runtime.LambdaBase;

public final class ActivityViewModelStoreProvider extends LambdaBase implements Func0 {

    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        g0_2 viewModelStore = fragment.l0().u();
        b_2.m(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
