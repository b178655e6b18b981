/*
 * Abstract base for the widget add-location screen. It passes the select-location layout to
 * BaseActivity and registers an AddLocationInjector, so injection happens once the context is
 * available. It builds the activity's Hilt component lazily on first request. View models from the
 * default factory are resolved through Hilt's activity factory.
 */
package app.widget.config;

import androidx.lifecycle.ViewModelProvider;

import com.channel.weather.forecast.R;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.common.BaseActivity;

public abstract class HiltAddLocationActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by AddLocationInjector so that injection runs only once per instance.
     */
    public boolean injected = false;

    public HiltAddLocationActivity() {
        super(R.layout.activity_widget_select_location);
        this.addOnContextAvailableListener(new AddLocationInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a manager created
        // on another thread, and the lock ensures that only one manager is built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that Hilt-annotated view models get their dependencies, while
        // other view models still come from the base factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
