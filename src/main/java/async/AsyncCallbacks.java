/*
 * Callbacks handed to the widget runnables.
 */
package async;

public final class AsyncCallbacks {
    private AsyncCallbacks() {
    }

    // Told the id of the widget whose work is done.
    public interface ResultCallback {
        void deliver(int appWidgetId);
    }
}
