/*
 * Shared Rx error consumers: logError writes the failure of a stream to the log, so a stream
 * that fails (a timer, a bus subscription) does not crash the app.
 */
package app.weather.callbacks;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorHandlers {
    public static final Consumer<Throwable> logError = throwable -> Log.w("ErrorHandlers", throwable);

    private ErrorHandlers() {
    }
}
