/*
 * Contract for anything that can be closed with a single dismiss call.
 */
package app.drawer;

public interface Dismissible {
    void dismiss();
}
