/*
 * Returns the Application held by a Hilt ApplicationContextModule. If the factory yields null, it
 * fails at once with a NullPointerException rather than passing a null Application into the
 * dependency graph.
 */
package app.di2;

import android.app.Application;

import java.util.Objects;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class ApplicationProvider {
    public static Application provideApplication(ApplicationContextModule module) {
        Application application;
        application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
