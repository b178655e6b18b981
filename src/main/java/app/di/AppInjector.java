/*
 * Contract for a component that fills the injected fields of the App instance.
 */
package app.di;

import com.evbebex.weather.App;

public interface AppInjector
{
    void injectApp(final App app);
}
