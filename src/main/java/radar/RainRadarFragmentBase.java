/*
 * Base for the rain radar fragment that hooks it into Hilt and inflates
 * R.layout.fragment_rain_radar. On attach it builds a FragmentContextWrapper around the host
 * context. It then injects the subclass once by casting the lazily created component to
 * RainRadarFragmentInjector. getContext and onGetLayoutInflater return that wrapper, so lookups
 * and inflated views go through this fragment's component. ViewModels default to Hilt's fragment
 * factory.
 */
package radar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.channel.weather.forecast.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import ui.common.BaseFragment;

public abstract class RainRadarFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RainRadarFragmentBase() {
        super(R.layout.fragment_rain_radar);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // A fragment that already has a wrapper may only reattach to the same activity. Attaching
        // to another fails, because the injected dependencies belong to the first one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guards against double injection when both onAttach overloads run for one attach.
        if (!this.injected) {
            this.injected = true;
            ((RainRadarFragmentInjector) generatedComponent()).injectRainRadarFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RainRadarFragmentInjector) generatedComponent()).injectRainRadarFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a clone bound to the component-aware wrapper rather than the plain host
        // inflater.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, thread-safe creation: the volatile field is tested outside the lock for speed and
        // again inside it, so only one manager is ever assigned.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached fragments yield null, unless the cached flag from ensureContextWrapper says
        // otherwise; then the existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Needs the host context, so this is valid only once attached. The wrapper and the
            // flag are computed on the first call and kept afterwards.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
