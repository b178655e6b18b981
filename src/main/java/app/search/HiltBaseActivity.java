/*
 * Base activity that lazily builds one Hilt ActivityComponentManager and exposes its component,
 * while the ComponentInitializer registered in the constructor uses that component to inject the
 * activity when its context becomes available. The injected flag is shared with
 * ComponentInitializer to stop repeat injection.
 */
package app.search;

import androidx.lifecycle.ViewModelProvider;

import ui.common.SingleFragmentActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends SingleFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ComponentInitializer(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through Hilt, passing the superclass factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(/* activity= */ this, super.getDefaultViewModelProviderFactory());
    }
}
