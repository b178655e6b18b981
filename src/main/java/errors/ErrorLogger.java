/*
 * Logs an error that a screen caught and carried on from.
 */
package errors;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void handle(Throwable error) {
        Log.e("ErrorLogger", "caught", error);
    }
}
