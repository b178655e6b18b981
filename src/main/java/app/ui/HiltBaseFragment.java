/*
 * Base fragment that wires Hilt in by hand. Its context is replaced by a Hilt wrapper that
 * ensureContext builds once, a wrapper also backs layout inflation, and the first attach injects
 * through the generated component, guarded by the injected flag.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.channel.weather.forecast.R;


import ui.common.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
        // Every subclass passes R.layout.fragment_location_manager to BaseFragment.
        super(R.layout.fragment_location_manager);

    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context, unless an earlier ensureContext set
        // hasHiltContext; then the wrapper keeps being returned after detach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        // Built once from the base context; if isFragmentGetContextFixDisabled returns true,
        // hasHiltContext makes getContext keep returning this wrapper even when super.getContext()
        // is null.
        if (contextWrapper == null) {
            contextWrapper =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so that body usually runs first and the injected check here then skips.
        super.onAttach(context);

        ensureContext();
        if (!injected) {
            injected = true;
            // The cast requires this to be a LocationManagerFragment; any other subclass throws
            // ClassCastException.
            LocationManagerFragment fragment = (LocationManagerFragment) this;
            ((FragmentInjector) generatedComponent()).injectFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the activity the existing wrapper wraps; otherwise
        // checkState throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity ,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            LocationManagerFragment fragment = (LocationManagerFragment) this;
            ((FragmentInjector) generatedComponent()).injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see a Hilt context wrapper built from the base
        // inflater and this fragment.
        return baseLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
