/*
 * The fragment component is cast to this so BaseHiltFragment can trigger injection on attach.
 */
package app.hourlyforecast;

public interface HourlyFragmentInjector {
    void injectFragment();
}
