/*
 * Activity-level component, since it extends AbstractSingletonComponent, which carries Hilt's
 * ActivityComponent. It supplies the view-model factory factory and new fragment component
 * builders, both sharing its singleton and activity-retained parents.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ViewModelComponentImpl extends AbstractSingletonComponent
{
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;
    public final ViewModelComponentImpl viewModelImpl;
    
    public ViewModelComponentImpl(final SingletonComponentImpl singletonImpl, final ActivityRetainedComponentImpl activityRetainedImpl) {
        // Self reference handed to fragment builders so their components can reach this
        // activity-level component.
        this.viewModelImpl = this;
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }
    
    @Override
    public void inject() {
    }
    
    @Override
    public void inject2() {
    }
    
    @Override
    public void inject3() {
    }
    
    @Override
    public void injectActivity() {
    }
    
    /**
     * Hilt checks a requested view model's class name against this set to decide whether to use
     * its own factory, then builds a view-model component with the ViewModelLifecycleImpl passed
     * here to find the provider. Each name must also be a key in
     * ViewModelFactoriesImpl.getHiltViewModelMap.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Class names of the view models this component can create
        final ArrayList<String> names = new ArrayList<>(12);
        names.add("com.evbebex.weather.ui.daily.DailyForecastViewModel");
        names.add("com.evbebex.weather.ui.home.HomeViewModel");
        names.add("com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel");
        names.add("com.evbebex.weather.ui.locationmanager.LocaltionViewModel");
        names.add("com.evbebex.weather.ui.radar.RadarViewModel");
        names.add("com.evbebex.weather.ui.city.SearchViewModel");
        names.add("com.evbebex.weather.ui.setting.SettingViewModel");
        names.add("com.evbebex.weather.ui.style.StyleViewModel");
        names.add("com.evbebex.weather.ui.radar.VRadarViewModel");
        names.add("com.evbebex.weather.ui.radar.ViewerViewModel");
        names.add("com.evbebex.weather.ui.home.WeatherPagerViewModel");
        names.add("com.evbebex.weather.ui.widgetconfig.WidgetCityViewModel");
        // With twelve names the third branch always runs, giving an unmodifiable HashSet in which
        // duplicates would collapse; the first two cover zero or one name.
        final Set<String> a = names.isEmpty() ? Collections.emptySet()
                : names.size() == 1 ? Collections.singleton(names.get(0))
                : Collections.unmodifiableSet(new HashSet<>(names));
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(a, new ViewModelLifecycleImpl(this.singletonImpl, this.activityRetainedImpl));
    }
    
    @Override
    public void onLocationSaved() {
    }
    
    @Override
    public void onWidgetAdded() {
    }
    
    @Override
    public void refresh() {
    }
    
    @Override
    public void refresh2() {
    }
    
    /**
     * Each call returns a fresh builder, so fragment components share this component's parents but
     * not each other.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentImpl(this.singletonImpl, this.activityRetainedImpl, this.viewModelImpl);
    }
    
    @Override
    public void injectRadarActivity() {
    }
    
    public void injectSlotK() {
    }
}
