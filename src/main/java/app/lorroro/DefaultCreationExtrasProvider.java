package app.lorroro;

import androidx.fragment.app.Fragment;

import od.a_2;
import pd.g_2;

public final class DefaultCreationExtrasProvider extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public final Object a() {
        return fragment.l0().n();
    }

    public DefaultCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
