package app.di2;

import android.app.Application;

import java.util.Objects;

import modules.ApplicationContextModule;

import providers.Factory;

import util.MainThreadPoster;

public final class ApplicationProvider implements Factory {
    public static Application provideApplication(ApplicationContextModule module) {
        Application application;
        application = MainThreadPoster.getApplication(module.applicationContext);
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
