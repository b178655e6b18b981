package app.icons;

import androidx.fragment.app.Fragment;

import functions.Func0;

import runtime.LambdaBase;

public final class ActivityStateProvider extends LambdaBase implements Func0 {

    public final Fragment fragment;

    public ActivityStateProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.l0().n();
    }

}
