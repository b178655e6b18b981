/*
 * Abstract base joining activity injectors, refresh and location callbacks with Hilt's
 * ActivityComponent, the activity view-model entry point and the fragment-component-builder entry
 * point.
 */
package app.di;

import app.drawer.Refreshable3;
import app.hourlyforecast.HourlyActivityInjector;
import app.locationmanager.LocationActivityInjector;
import app.search.SearchActivityInjector;
import app.ui.ActivityInjector;
import app.weather.ui.Refreshable;
import app.widget.config.AddLocationCallback;
import app.widget.config.SetLocationCallback;
import radar.RadarActivityInjector;

/**
 * ViewModelComponentImpl extends this type, which is why ActivityComponentImpl.build can return it
 * as the activity component and why it must offer fragmentComponentBuilder.
 */
public abstract class AbstractSingletonComponent implements SearchActivityInjector, app.style.base.ActivityInjectable, Refreshable, Refreshable3, HourlyActivityInjector, ActivityInjector, RadarActivityInjector, app.ui.setting.ActivityInjector, LocationActivityInjector, SetLocationCallback, AddLocationCallback, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}
