/*
 * Interface the activity's generated component is cast to for injection.
 */
package app.widget.config;

public interface AddLocationCallback {
    void onWidgetAdded();
}
