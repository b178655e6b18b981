/*
 * Base activity that creates one ActivityComponentManager on demand. Its constructor registers
 * SettingActivityInjector, so injection runs as soon as a context is available and before
 * subclasses use injected members. The default view model factory is wrapped by Hilt's activity
 * factory.
 */
package app.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.common.SingleFragmentActivity;

public abstract class HiltActivityBase extends SingleFragmentActivity implements GeneratedComponentManager {
    /**
     * The volatile read plus componentLock form double-checked locking, so concurrent callers
     * still create only one manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SettingActivityInjector so that injection runs at most once.
     */
    public boolean injected = false;

    public HiltActivityBase() {
        this.addOnContextAvailableListener(new SettingActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }

        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory so that Hilt view models can be built
        // for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
