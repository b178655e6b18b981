/*
 * Contract the generated component is cast to for injecting DailyBriefWeatherService.
 */
package app.weather.base;

import com.evbebex.weather.service.brief.DailyBriefWeatherService;

public interface DailyBriefServiceInjector {
    void inject(DailyBriefWeatherService service);
}
