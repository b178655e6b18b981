/*
 * Hilt base for the radar activity. It uses R.layout.activity_weather_radar and registers a
 * RadarActivityContextListener, which injects the activity once a context is available. That
 * listener casts the component from generatedComponent to RadarActivityInjector. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package radar;

import androidx.lifecycle.ViewModelProvider;

import com.channel.weather.forecast.R;

import ui.common.BaseActivity;

public abstract class RadarActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public boolean injected;

    public RadarActivityBase() {
        super(R.layout.activity_weather_radar);
        this.injected = false;
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new RadarActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking: a volatile read first, then a second check under
        // componentLock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
