/*
 * Contract the generated component is cast to for injecting DailyWeatherJobService.
 */
package app.weather.base;

import com.evbebex.weather.service.brief.DailyWeatherJobService;

public interface DailyWeatherJobServiceInjector {
    void inject(DailyWeatherJobService service);
}
