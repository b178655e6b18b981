/*
 * The activity component is cast to this so InjectionCallback can trigger activity injection.
 */
package app.hourlyforecast;

public interface HourlyActivityInjector {
    void injectActivity();
}
