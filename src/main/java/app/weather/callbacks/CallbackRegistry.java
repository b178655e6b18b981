/*
 * Names the callback type a CallbackTask carries: told when a lookup ends with nothing found.
 */
package app.weather.callbacks;

public final class CallbackRegistry {
    public interface Callback {
        void onEmpty();
    }

    private CallbackRegistry() {
    }
}
