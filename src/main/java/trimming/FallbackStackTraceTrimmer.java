/*
 * Last-resort stack trace trimmer: keeps the first and the last 512 frames of a trace longer than
 * 1024 and drops the middle; shorter traces pass through unchanged.
 */
package trimming;

import app.stacktrace.StackTraceTrimmer;

public final class FallbackStackTraceTrimmer implements StackTraceTrimmer {
    private static final int MAX_SIZE = 1024;

    @Override
    public StackTraceElement[] trim(final StackTraceElement[] stackTrace) {
        if (stackTrace.length <= MAX_SIZE) {
            return stackTrace;
        }
        final int back = MAX_SIZE / 2;
        final int front = MAX_SIZE - back;
        final StackTraceElement[] trimmed = new StackTraceElement[MAX_SIZE];
        System.arraycopy(stackTrace, 0, trimmed, 0, front);
        System.arraycopy(stackTrace, stackTrace.length - back, trimmed, front, back);
        return trimmed;
    }
}
