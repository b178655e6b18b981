package app.search;

import com.evbebex.weather.ui.city.SearchCityActivity;

public final class ComponentInitializer implements c.b_2 {
    public final HiltBaseActivity host;

    public ComponentInitializer(HiltBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void a() {
        if (host.injected) {
            return;
        }

        host.injected = true;
        Injector component = (Injector) host.e();
        SearchCityActivity activity = (SearchCityActivity) host;
        component.inject();
    }
}
