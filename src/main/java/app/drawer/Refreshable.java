/*
 * Contract for objects that reload their content on a single refresh call.
 */
package app.drawer;

public interface Refreshable {
    void refresh();
}
