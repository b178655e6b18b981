/*
 * Declares one no-argument reload method whose effect is defined by each implementing class.
 */
package app.weather.ui;

public interface Reloadable {

    void reload();
}
