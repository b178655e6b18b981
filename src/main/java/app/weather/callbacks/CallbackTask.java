/*
 * A pending task holding the callback that TaskRunnable kind 1 tells of an empty result.
 */
package app.weather.callbacks;

public final class CallbackTask {
    public final CallbackRegistry.Callback callback;

    public CallbackTask(CallbackRegistry.Callback callback) {
        this.callback = callback;
    }
}
