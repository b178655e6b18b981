/*
 * Declares one no-argument refresh method whose effect is defined by each implementing class.
 */
package app.weather.ui;

public interface Refreshable {
    void refresh();
}
