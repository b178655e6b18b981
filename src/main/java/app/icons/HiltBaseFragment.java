package app.icons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import components.ComponentProvider;

import contextfix.GetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import support.Checks;

import ui.common.BaseFragment;

import viewmodels.HiltViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements ComponentProvider {
    /** Hilt context wrapper returned from v(). */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean hasBaseContext;

    // The following is lazily initialized and should be accessed via componentManager().
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public HiltBaseFragment() {
        super(com.channel.weather.forecast.R.layout.fragment_icon_pager);
    }

    @Override
    public final LayoutInflater W(Bundle savedInstanceState) {
        LayoutInflater inflater = super.W(savedInstanceState);
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void P(Activity activity) {
        K = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        Checks.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.v(), this);
            hasBaseContext = GetContextFix.isDisabled(super.v());
        }
    }

    public boolean injected = false;

    private void injectIfNeeded() {
        if (!injected) {
            injected = true;
            IconPagerInjector injector = (IconPagerInjector) generatedComponent();
            IconPagerFragment fragment = (IconPagerFragment) this;
            injector.injectFragment();
        }
    }

    /**
     * Wraps the default view model factory for Hilt.
     */
    @Override
    public final f0_2.b_2 m() {
        return HiltViewModelFactories.getFragmentFactory(this, super.m());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().e();
    }

    /** Returns the component manager for this fragment, creating it on first use. */
    private dagger.hilt.android.internal.managers.f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the Hilt context wrapper, or null when there is no base context.
     */
    @Override
    public final Context v() {
        if (super.v() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /** Guards creation of the component manager. */
    public final Object componentLock = new Object();
}
