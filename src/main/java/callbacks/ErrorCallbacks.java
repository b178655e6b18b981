package callbacks;

import errors.ErrorLogger;
import io.reactivex.functions.Consumer;

/*
 * Error consumers of the data streams: logError logs the failure before the stream turns it into an
 * error resource.
 */
public final class ErrorCallbacks {
    public static final Consumer<Throwable> logError = ErrorLogger::handle;

    private ErrorCallbacks() {
    }
}
