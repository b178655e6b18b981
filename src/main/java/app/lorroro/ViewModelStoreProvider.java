package app.lorroro;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import od.a_2;
import pd.g_2;

public final class ViewModelStoreProvider extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public final Object a() {
        ViewModelStore store = fragment.l0().u();
        com.bumptech.glide.manager.b_2.m(store, "requireActivity().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
