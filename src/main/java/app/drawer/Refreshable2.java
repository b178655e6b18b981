/*
 * Single-method callback for anything that can be told to refresh.
 */
package app.drawer;

public interface Refreshable2 {
    void refresh();
}
