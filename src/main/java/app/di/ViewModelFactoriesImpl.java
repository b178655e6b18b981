/*
 * View-model component created for view model requests: it maps each Hilt view model's class name
 * to a provider that builds it from the Application and singleton repositories. Hilt's factory
 * looks up the requested class name in getHiltViewModelMap and calls get() on the matching
 * provider. These providers have no caching wrapper, so every get() creates a new view model, and
 * reuse across configuration changes comes from the view model store. Repositories stay shared
 * because the singleton component's providers are double-checked, and the first view model built
 * can therefore trigger the database, API and remote config setup.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

import app.di2.ApplicationProvider;

import com.evbebex.weather.ui.city.SearchViewModel;
import com.evbebex.weather.ui.daily.DailyForecastViewModel;
import com.evbebex.weather.ui.home.HomeViewModel;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel;
import com.evbebex.weather.ui.locationmanager.LocaltionViewModel;
import com.evbebex.weather.ui.radar.RadarViewModel;
import com.evbebex.weather.ui.radar.VRadarViewModel;
import com.evbebex.weather.ui.radar.ViewerViewModel;
import com.evbebex.weather.ui.setting.SettingViewModel;
import com.evbebex.weather.ui.style.StyleViewModel;
import com.evbebex.weather.ui.widgetconfig.WidgetCityViewModel;

import java.util.Map;

public final class ViewModelFactoriesImpl extends AbstractViewModelFactoryComponent
{
    /**
     * Each field holds a switching provider whose id, fixed in the constructor, selects one case
     * in ViewModelSwitchingProvider.get.
     */
    public ViewModelSwitchingProvider dailyForecastProvider;
    public ViewModelSwitchingProvider homeProvider;
    public ViewModelSwitchingProvider hourlyForecastProvider;
    public ViewModelSwitchingProvider locationProvider;
    public ViewModelSwitchingProvider radarProvider;
    public ViewModelSwitchingProvider searchProvider;
    public ViewModelSwitchingProvider settingProvider;
    public ViewModelSwitchingProvider styleProvider;
    public ViewModelSwitchingProvider vradarProvider;
    public ViewModelSwitchingProvider viewerProvider;
    public ViewModelSwitchingProvider weatherPagerProvider;
    public ViewModelSwitchingProvider widgetCityProvider;
    
    /**
     * Ids 0 to 11 follow the order of the simple class names; adding a view model needs a field,
     * an id, a map entry, a switch case and a name in ViewModelComponentImpl's set, all agreeing.
     */
    public ViewModelFactoriesImpl(final SingletonComponentImpl singletonComponentImpl, final ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.dailyForecastProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 0);
        this.homeProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 1);
        this.hourlyForecastProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 2);
        this.locationProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 3);
        this.radarProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 4);
        this.searchProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 5);
        this.settingProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 6);
        this.styleProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 7);
        this.vradarProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 8);
        this.viewerProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 9);
        this.weatherPagerProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 10);
        this.widgetCityProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, 11);
    }
    
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity twelve matches the entries. Example: a request for RadarViewModel resolves to
        // radarProvider, id 4, which returns a new RadarViewModel built from the Application, the
        // config repository and the preference helper.
        final MapBuilder<String, Provider<ViewModel>> providers = MapBuilder.newMapBuilder(12);
        providers.put("com.evbebex.weather.ui.daily.DailyForecastViewModel", this.dailyForecastProvider);
        providers.put("com.evbebex.weather.ui.home.HomeViewModel", this.homeProvider);
        providers.put("com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel", this.hourlyForecastProvider);
        providers.put("com.evbebex.weather.ui.locationmanager.LocaltionViewModel", this.locationProvider);
        providers.put("com.evbebex.weather.ui.radar.RadarViewModel", this.radarProvider);
        providers.put("com.evbebex.weather.ui.city.SearchViewModel", this.searchProvider);
        providers.put("com.evbebex.weather.ui.setting.SettingViewModel", this.settingProvider);
        providers.put("com.evbebex.weather.ui.style.StyleViewModel", this.styleProvider);
        providers.put("com.evbebex.weather.ui.radar.VRadarViewModel", this.vradarProvider);
        providers.put("com.evbebex.weather.ui.radar.ViewerViewModel", this.viewerProvider);
        providers.put("com.evbebex.weather.ui.home.WeatherPagerViewModel", this.weatherPagerProvider);
        providers.put("com.evbebex.weather.ui.widgetconfig.WidgetCityViewModel", this.widgetCityProvider);
        // The returned map is what Hilt reads; a key missing here but present in
        // ViewModelComponentImpl's set leaves that view model without a provider.
        return providers.build();
    }
    
    /**
     * Mirrors SingletonSwitchingProvider: one class for all twelve bindings, chosen by providerId;
     * it holds only the singleton component and fetches every dependency from it when get() runs.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T>
    {
        public final int providerId;
        public final SingletonComponentImpl singletonImpl;
        
        public ViewModelSwitchingProvider(final SingletonComponentImpl singletonImpl, final int providerId) {
            this.singletonImpl = singletonImpl;
            this.providerId = providerId;
        }
        
        @Override
        public T get() {
            // Cases appear in descending id order but each returns directly, so order has no
            // effect; an unknown id throws AssertionError.
            switch (this.providerId) {
                default:
                    throw new AssertionError(this.providerId);
                case 11: {
                    // Each case obtains the Application from the context module through
                    // ApplicationProvider and its repositories from the singleton providers.
                    return (T)new WidgetCityViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.remoteUpdateRepository.get());
                }
                case 10: {
                    return (T)new WeatherPagerViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.weatherRepository.get(), this.singletonImpl.remoteUpdateRepository.get());
                }
                case 9: {
                    // Ids 4, 8 and 9, the radar-related view models, all need the config
                    // repository.
                    return (T)new ViewerViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.configRepository.get());
                }
                case 8: {
                    return (T)new VRadarViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.configRepository.get());
                }
                case 7: {
                    // Style and setting view models, ids 7 and 6, take only the Application, so
                    // creating them builds no repository.
                    return (T)new StyleViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule));
                }
                case 6: {
                    return (T)new SettingViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule));
                }
                case 5: {
                    return (T)new SearchViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.weatherRepository.get(), this.singletonImpl.remoteUpdateRepository.get());
                }
                case 4: {
                    // Only this case and HomeViewModel also take the preference helper.
                    return (T)new RadarViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.configRepository.get(), this.singletonImpl.dataCache.get());
                }
                case 3: {
                    // Ids 3, 5 and 10 take both repositories, but LocaltionViewModel receives them
                    // in the opposite order, remote update repository first, so keep that order
                    // when editing.
                    return (T)new LocaltionViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.remoteUpdateRepository.get(), this.singletonImpl.weatherRepository.get());
                }
                case 2: {
                    // Hourly and daily forecast, ids 2 and 0, need only the weather repository.
                    return (T)new HourlyForecastViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.weatherRepository.get());
                }
                case 1: {
                    // HomeViewModel takes the most dependencies: Application, config repository,
                    // remote update repository and preference helper.
                    return (T)new HomeViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.configRepository.get(), this.singletonImpl.remoteUpdateRepository.get(), this.singletonImpl.dataCache.get());
                }
                case 0: {
                    return (T)new DailyForecastViewModel(ApplicationProvider.provideApplication(this.singletonImpl.contextModule), this.singletonImpl.weatherRepository.get());
                }
            }
        }
    }
}
