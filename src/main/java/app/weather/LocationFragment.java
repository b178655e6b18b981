/*
 * A page told when a location task it started has completed (CallbackRouter as the task's OnCompleteListener).
 */
package app.weather;

public interface LocationFragment {
    void onTaskComplete();
}
