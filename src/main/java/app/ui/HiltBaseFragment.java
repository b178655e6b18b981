package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.channel.weather.forecast.R;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import ui.common.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements ec.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
        super(R.layout.fragment_location_manager);

    }

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final Context v() {
        if (super.v() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.v(), this);
            hasHiltContext = ac.a_2.a(super.v());
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);

        ensureContext();
        if (!injected) {
            injected = true;
            LocationManagerFragment fragment = (LocationManagerFragment) this;
            ((FragmentInjector) e()).injectFragment();
        }
    }

    @Override
    public final void P(Activity activity) {
        this.K = true;
        ca.d_2.c(
                this.contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(this.contextWrapper) == activity ,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            LocationManagerFragment fragment = (LocationManagerFragment) this;
            ((FragmentInjector) e()).injectFragment();
        }
    }

    @Override
    public final LayoutInflater W(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.W(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseLayoutInflater, this));
    }
    @Override
    public final f0_2.b_2 m() {
        return cc.a_2.b(this, super.m());
    }
}
