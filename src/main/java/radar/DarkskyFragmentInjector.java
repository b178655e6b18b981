/*
 * Contract that BaseDarkskyFragment casts its component to when injecting itself.
 */
package radar;

public interface DarkskyFragmentInjector {
    void injectRadarFragment();
}
