/*
 * Hilt base activity. The constructor registers a MainActivityInjector, so injection runs once a
 * context is available. The ActivityComponentManager is created lazily under a lock, and the
 * default ViewModel factory is routed through Hilt.
 */
package app.drawer;

import androidx.lifecycle.ViewModelProvider;

import ui.common.SingleFragmentActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends SingleFragmentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Checked and set by MainActivityInjector, so refresh2 is called on the component only once
     * per activity instance.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new MainActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field keeps one ActivityComponentManager even when
        // two first calls race.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
