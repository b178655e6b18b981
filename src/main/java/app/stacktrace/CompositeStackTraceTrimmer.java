package app.stacktrace;

import trimming.FallbackStackTraceTrimmer;

/**
 * A {@link StackTraceTrimmer} that composes other {@link StackTraceTrimmer}s by trying the given trimmers in order until one of them returns a stack trace of at most 1024 elements.
 */
public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;

    public final FallbackStackTraceTrimmer fallbackTrimmer;

    public CompositeStackTraceTrimmer(final StackTraceTrimmer... stackTraceTrimmer) {
        // Save the provided {@link StackTraceTrimmer}s
        this.trimmers = stackTraceTrimmer;

        // Used when the given trimmers still leave more than 1024 elements
        this.fallbackTrimmer = new FallbackStackTraceTrimmer();
    }

    /**
     * Trims the stack trace if it exceeds a max allowed length.
     *
     * @param stackTrace the input stack trace
     * @return a trimmed stack trace if needed, else the original stack trace
     */
    @Override
    public StackTraceElement[] trim(final StackTraceElement[] stackTrace) {

        // No need to trim
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }

        // Try each trimmer
        StackTraceElement[] trimmed = stackTrace;
        for (final StackTraceTrimmer trimmer : trimmers) {
            // No need to continue
            if (trimmed.length <= 1024) {
                break;
            }
            // Trim it
            trimmed = trimmer.trim(stackTrace);
        }

        // Trim stack trace using the fallback if it is still too large
        if (trimmed.length > 1024) {
            return fallbackTrimmer.trim(trimmed);
        }

        // Return the trimmed stack trace
        return trimmed;
    }
}
