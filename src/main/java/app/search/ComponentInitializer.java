/*
 * Runs member injection for a HiltBaseActivity once its context becomes available, by casting the
 * activity's generated component to SearchActivityInjector and calling inject2.
 */
package app.search;

import com.evbebex.weather.ui.city.SearchCityActivity;

public final class ComponentInitializer implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity host;

    public ComponentInitializer(HiltBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Later callbacks return here, so injection runs at most once per activity instance.
        if (host.injected) {
            return;
        }

        host.injected = true;
        SearchActivityInjector component = (SearchActivityInjector) host.generatedComponent();
        SearchCityActivity activity = (SearchCityActivity) host;
        component.inject2();
    }
}
