/*
 * Base activity that wires Hilt in: the constructor registers an ActivityInjectionListener so
 * injection happens once a context is available, generatedComponent lazily builds one
 * ActivityComponentManager, and view models get Hilt's factory wrapped around the default one.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import ui.common.SingleFragmentActivity;

public abstract class HiltBaseActivity extends SingleFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        this.addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates the manager at most once even if
        // threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
