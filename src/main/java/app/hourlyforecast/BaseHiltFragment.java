/*
 * Base fragment for the hourly forecast screen that injects itself once on attach and hands out a
 * context wrapper tied to its FragmentComponentManager. ensureContext creates the wrapper on first
 * use and records whether the getContext fix is disabled. getContext and both onAttach paths use
 * that cached wrapper, while the layout inflater gets a wrapper of its own. The component manager
 * is created lazily under a lock, and ViewModels come from Hilt's fragment factory wrapping the
 * inherited one.
 */
package app.hourlyforecast;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.channel.weather.forecast.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.common.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment base that wraps its context for injection and injects itself once.
 */
public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    // Cached ContextWrapper for injection
    public ContextWrapper fragmentContextWrapper;

    /**
     * True when the getContext fix is disabled; getContext then keeps returning the cached wrapper
     * even after super.getContext() has become null.
     */
    public boolean contextChecked;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHiltFragment() {
        // Inflates fragment_hourly_forecast through the BaseFragment constructor.
        super(R.layout.fragment_hourly_forecast);

    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise
        // checkState throws IllegalStateException, so a retained fragment reattached to a new
        // activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // The casts make attach fail with ClassCastException unless this is an
            // HourlyForecastFragment and the component is an HourlyFragmentInjector.
            HourlyFragmentInjector injector = (HourlyFragmentInjector) generatedComponent();
            HourlyForecastFragment target = (HourlyForecastFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach( context);
        ensureContext();
        if (!injected) {
            injected = true;
            HourlyFragmentInjector injector = (HourlyFragmentInjector) generatedComponent();
            HourlyForecastFragment target = (HourlyForecastFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper context lets views inflated here resolve this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            // Null only while the fragment is unattached and the fix is not disabled.
            return null;
        } else {
            ensureContext();
            return fragmentContextWrapper;
        }
    }

    public final void ensureContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
