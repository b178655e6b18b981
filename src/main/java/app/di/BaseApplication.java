/*
 * Holds the application-wide dependency component and, on the first onCreate, casts it to
 * AppInjector to inject the App instance before the platform's own onCreate runs.
 */
package app.di;

import android.app.Application;

import com.evbebex.weather.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import app.utils.ViewUtils;

/**
 * Base application that owns the application component and injects {@link App} on first create.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The supplier builds a SingletonComponentImpl from a new ViewUtils and a context module
     * wrapping this application; generatedComponent reaches it through this manager.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(new ViewUtils(), new ApplicationContextModule(this)));

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting a second time.
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) generatedComponent();
            // The cast requires the runtime class to be App; any other subclass throws
            // ClassCastException here.
            injector.injectApp((App) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
