/*
 * Base activity that registers InjectionCallback in its constructor so injection happens once a
 * context is available. It builds its ActivityComponentManager lazily on the first
 * generatedComponent call and routes default ViewModel creation through Hilt's activity factory.
 */
package app.hourlyforecast;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.common.SingleFragmentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Activity base that lazily creates its component and injects itself once.
 */
public abstract class BaseHiltActivity extends SingleFragmentActivity implements GeneratedComponentManager<Object> {

    public BaseHiltActivity() {
        super();
        addOnContextAvailableListener(new InjectionCallback(this));
    }

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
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
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the inherited factory instead of replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, superFactory);
    }
}
