/*
 * Base fragment for the search-city layout that creates its Hilt component manager lazily and does
 * one-time setup through it when attached. Both onAttach overloads wrap the host context once,
 * then call clear() on the component cast to Clearable, guarded by the injected flag so only the
 * first attach does it. getContext and onGetLayoutInflater hand out Hilt context wrappers instead
 * of the raw context, and ViewModels come from Hilt's fragment factory.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.common.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once in ensureContextWrapper from the attach-time context and returned by
     * getContext.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public HiltFragment() {
        super(com.channel.weather.forecast.R.layout.fragment_search_city);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Records Hilt's getContext-fix flag; getContext reads it to decide whether to return
            // null while detached.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity, as
        // happens when a retained instance is attached to a new one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (injected) {
            return;
        }

        injected = true;
        Clearable component = (Clearable) generatedComponent();
        SearchCityFragment fragment = (SearchCityFragment) this;
        component.clear();
    }

    @Override
    public final Context getContext() {
        // While detached (super context is null) this returns null unless contextInitialized was
        // set; otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public boolean contextInitialized;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same sequence as the Activity overload without the reattach check; because both share
        // the injected flag, whichever overload runs first does the setup.
        ensureContextWrapper();
        if (injected) {
            return;
        }

        injected = true;
        Clearable component = (Clearable) generatedComponent();
        SearchCityFragment fragment = (SearchCityFragment) this;
        component.clear();
    }

    @Override

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that Hilt has wrapped for this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(/* fragment= */ this, super.getDefaultViewModelProviderFactory());
    }
}
