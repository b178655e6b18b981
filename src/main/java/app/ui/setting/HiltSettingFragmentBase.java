/*
 * Base class for SettingFragment that supplies the fragment_setting layout and hooks Hilt
 * injection into attach. Both onAttach overloads build a context wrapper once. On the first attach
 * only, they cast the lazily created component to SettingFragmentInjector and inject. getContext
 * and onGetLayoutInflater expose the wrapped context, so lookups reach the fragment's component.
 * The view model factory is Hilt's fragment factory wrapped around the default one.
 */
package app.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.channel.weather.forecast.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.common.BaseFragment;

public abstract class HiltSettingFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Uses double-checked locking on componentLock with this volatile field, so exactly one
     * FragmentComponentManager is created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Created once from the base context and then returned by getContext for the rest of the
     * fragment's life.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds whether the get-context fix flag is disabled. When true, getContext still returns the
     * wrapper once the base context is null.
     */
    public boolean contextInjected;

    public HiltSettingFragmentBase() {
        super(R.layout.fragment_setting);
    }

    /**
     * Safe to call repeatedly, because it builds the wrapper and records the flag only while no
     * wrapper exists.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context ctx = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(ctx, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an existing wrapper belongs to a different activity than the one now attaching.
        // A first attach, with a null wrapper, always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag flips before injecting, so the other onAttach overload, if it also runs, does
        // not inject twice.
        if (!injected) {
            injected = true;
            SettingFragmentInjector fragmentInjector = (SettingFragmentInjector) generatedComponent();
            SettingFragment fragment = (SettingFragment) this;
            fragmentInjector.injectSettingFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            SettingFragmentInjector fragmentInjector = (SettingFragmentInjector) generatedComponent();
            SettingFragment fragment = (SettingFragment) this;
            fragmentInjector.injectSettingFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context this returns null, unless the recorded flag allows it. Otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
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
        // Wrapping the default factory lets Hilt create view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the component-aware wrapper rather than the plain base context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
