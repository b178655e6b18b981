/*
 * Contract the activity's component is cast to so RadarActivityContextListener can trigger
 * injection.
 */
package radar;

public interface RadarActivityInjector {
    void injectRadarActivity();
}
