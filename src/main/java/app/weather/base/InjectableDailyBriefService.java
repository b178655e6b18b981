/*
 * Lifecycle service base that lazily builds a Hilt ServiceComponentManager and, on the first
 * onCreate, casts its generated component to DailyBriefServiceInjector to inject the subclass
 * before the parent's onCreate runs.
 */
package app.weather.base;

import com.evbebex.weather.service.brief.DailyBriefWeatherService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import app.service.BaseLifecycleService;

public abstract class InjectableDailyBriefService extends BaseLifecycleService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built manager, and the lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((DailyBriefServiceInjector) generatedComponent()).inject((DailyBriefWeatherService) this);
        }
        super.onCreate();
    }
}
