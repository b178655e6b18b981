package app.hourlyforecast;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import checks.Checks;

import com.channel.weather.forecast.R;

import components.ComponentHolder;

import contexts.ContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import ui.common.BaseFragment;

import viewmodels.ViewModelFactories;

/**
 * Fragment base that wraps its context for injection and injects itself once.
 */
public abstract class BaseHiltFragment extends BaseFragment implements ComponentHolder {

    // Cached ContextWrapper for injection
    public ViewComponentManager$FragmentContextWrapper fragmentContextWrapper;

    public boolean contextChecked;

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHiltFragment() {
        super(R.layout.fragment_hourly_forecast);

    }

    @Override
    public final void P(final Activity activity) {
        K = true;
        ViewComponentManager$FragmentContextWrapper wrapper = fragmentContextWrapper;
        Checks.checkState(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            HourlyFragmentInjector injector = (HourlyFragmentInjector) component();
            HourlyForecastFragment target = (HourlyForecastFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final void Q(final Context context) {
        super.Q( context);
        ensureContext();
        if (!injected) {
            injected = true;
            HourlyFragmentInjector injector = (HourlyFragmentInjector) component();
            HourlyForecastFragment target = (HourlyForecastFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater W( Bundle savedInstanceState) {
        LayoutInflater inflater = super.W(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object component() {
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
    public final f0_2.b_2 m() {
        f0_2.b_2 superFactory = super.m();
        return ViewModelFactories.forFragment(this, superFactory);
    }

    @Override
    public final Context v() {
        if (super.v() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return fragmentContextWrapper;
        }
    }

    public final void ensureContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(super.v(), this);
            contextChecked = ContextFix.isDisabled(super.v());
        }
    }
}
