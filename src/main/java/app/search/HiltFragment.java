package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import ui.common.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class HiltFragment extends BaseFragment implements ec.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public HiltFragment() {
        super(com.channel.weather.forecast.R.layout.fragment_search_city);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.v();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            contextInitialized = ac.a_2.a(super.v());
        }
    }

    @Override
    public final void P(Activity activity) {
        K = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        ca.d_2.c(
                contextWrapper == null || FragmentComponentManager.b(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (injected) {
            return;
        }

        injected = true;
        Clearable component = (Clearable) e();
        SearchCityFragment fragment = (SearchCityFragment) this;
        component.clear();
    }

    @Override
    public final Context v() {
        if (super.v() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public boolean contextInitialized;

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureContextWrapper();
        if (injected) {
            return;
        }

        injected = true;
        Clearable component = (Clearable) e();
        SearchCityFragment fragment = (SearchCityFragment) this;
        component.clear();
    }

    @Override

    public final LayoutInflater W(Bundle savedInstanceState) {
        LayoutInflater inflater = super.W(savedInstanceState);
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.e();
    }


    @Override

    public final f0_2.b_2 m() {
        return cc.a_2.b(/* fragment= */ this, super.m());
    }
}
