/*
 * Interface the set-location activity's generated component is cast to.
 */
package app.widget.config;

public interface SetLocationCallback {
    void onLocationSaved();
}
