package app.di;

import app.weather.base.DailyBriefServiceInjector;
import app.weather.base.DailyWeatherJobServiceInjector;

public abstract class AbstractServiceComponent implements DailyBriefServiceInjector, DailyWeatherJobServiceInjector, ec.a_2
{
}
