/*
 * Service-level component that injects the weather repository into the two background services'
 * fields.
 */
package app.di;

import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.service.brief.DailyWeatherJobService;

public final class ServiceComponentImpl extends AbstractServiceComponent
{
    public final SingletonComponentImpl singletonImpl;
    
    public ServiceComponentImpl(final SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
    
    @Override
    public void inject(final DailyBriefWeatherService dailyBriefWeatherService) {
        // The repository provider is double-checked, so both services get the same
        // WeatherRepository, created on first use together with its API, database and remote
        // config chain.
        dailyBriefWeatherService.weatherRepository = this.singletonImpl.weatherRepository.get();
    }
    
    @Override
    public void inject(final DailyWeatherJobService dailyWeatherJobService) {
        dailyWeatherJobService.repository = this.singletonImpl.weatherRepository.get();
    }
}
