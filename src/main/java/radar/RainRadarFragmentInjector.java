/*
 * Contract that RainRadarFragmentBase casts its component to when injecting itself.
 */
package radar;

public interface RainRadarFragmentInjector {
    void injectRainRadarFragment();
}
