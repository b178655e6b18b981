/*
 * Reads the available processor count once, at class initialization, and keeps it constant.
 */
package app.coroutines.context;

public final class ProcessorInfo {
    public static final int PROCESSOR_COUNT;

    static {
        PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
    }
}
