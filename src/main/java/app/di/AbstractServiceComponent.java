/*
 * Abstract base joining the two service injector interfaces with Hilt's ServiceComponent and
 * generated-component markers; ServiceComponentImpl supplies the injection bodies.
 */
package app.di;

import app.weather.base.DailyBriefServiceInjector;
import app.weather.base.DailyWeatherJobServiceInjector;

public abstract class AbstractServiceComponent implements DailyBriefServiceInjector, DailyWeatherJobServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent
{
}
