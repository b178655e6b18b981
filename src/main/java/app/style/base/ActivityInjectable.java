/*
 * Callback that performs member injection for an activity.
 */
package app.style.base;

public interface ActivityInjectable {
    void injectActivity();
}
