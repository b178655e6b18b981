package app.stacktrace;

public interface StackTraceTrimmer {

    /**
     * Trims the stack trace.
     *
     * @param stackTrace The input stack trace
     * @return The trimmed stack trace
     */
    StackTraceElement[] trim(final StackTraceElement[] stackTrace);
}
