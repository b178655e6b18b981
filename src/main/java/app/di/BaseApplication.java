package app.di;

import android.app.Application;

import com.evbebex.weather.App;

import components.ComponentHolder;

/**
 * Base application that owns the application component and injects {@link App} on first create.
 */
public abstract class BaseApplication extends Application implements ComponentHolder {

    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e() {});

    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) component();
            injector.injectApp((App) this);
        }
        super.onCreate();
    }

    @Override
    public final Object component() {
        return componentManager.e();
    }
}
