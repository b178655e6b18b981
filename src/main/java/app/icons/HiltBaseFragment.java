/*
 * Adds Hilt injection to a fragment that inflates the icon pager layout. On attach it builds a
 * context wrapper around the host context and injects once through the component from
 * componentManager(). getContext and onGetLayoutInflater hand out that wrapper, so views and
 * lookups see the fragment's component. The component manager is created lazily under a lock, and
 * the default view model factory is wrapped so view models can receive injected dependencies.
 */
package app.icons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import ui.common.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    /** Hilt context wrapper returned from v(). */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set together with the wrapper; when true, getContext still returns the wrapper after the
     * fragment's own base context has gone null.
     */
    public boolean hasBaseContext;

    // The following is lazily initialized and should be accessed via componentManager().
    public volatile FragmentComponentManager componentManager;

    public HiltBaseFragment() {
        // The layout id passed here is what the base fragment inflates, so every subclass shows
        // the icon pager layout.
        super(com.channel.weather.forecast.R.layout.fragment_icon_pager);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper means views inflated for this fragment get the
        // Hilt context, not the raw activity.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A second attach is allowed only to the same activity; a retained fragment reattached to
        // a new activity would keep a wrapper around the old one, so that case fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper must exist before injection so anything injected that reads getContext gets
        // the wrapped context.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used because this class's own getContext would call back into
            // this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    private void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach, or any re-entry during
            // injection, does not inject again.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the base factory, so view models not handled by Hilt are still
        // created by the default path.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager for this fragment, creating it on first use. */
    private FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the Hilt context wrapper, or null when there is no base context.
     */
    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the fix flag is off;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /** Guards creation of the component manager. */
    public final Object componentLock = new Object();
}
