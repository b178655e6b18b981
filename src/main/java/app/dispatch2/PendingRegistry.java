package app.dispatch2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks pending Play Services results and their task completions.
 * <p>
 * It holds two weak-keyed maps:
 *  - pendingResults: mapping from {@link BasePendingResult} to a Boolean flag
 *  - pendingTasks: mapping from {@link TaskCompletionSource} to a Boolean flag
 */
public final class PendingRegistry {

    // Tracks pending results. key is weak so the registry doesn’t prevent GC.
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());

    // Tracks pending tasks. same idea.
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

    /**
     * Attempt to <em>fail</em> all currently tracked pending work.
     * <ul>
     *   <li>If {@code force} is true, fail everything regardless of the tracked value.</li>
     *   <li>Otherwise, fail only entries whose tracked Boolean value is true.</li>
     * </ul>
     */
    public final void failAll(boolean force, Status status) {
        final Map<BasePendingResult<?>, Boolean> resultsCopy;
        final Map<TaskCompletionSource<?>, Boolean> tasksCopy;

        // Snapshot the maps to avoid ConcurrentModification when callbacks trigger mutations.
        synchronized (pendingResults) {
            resultsCopy = new HashMap<BasePendingResult<?>, Boolean>(this.pendingResults);
        }
        synchronized (pendingTasks) {
            tasksCopy = new HashMap<TaskCompletionSource<?>, Boolean>(this.pendingTasks);
        }

        // Fail results
        for (Map.Entry<BasePendingResult<?>, Boolean> e : resultsCopy.entrySet()) {
            if (force || e.getValue()) {
                e.getKey().forceFailureUnlessReady(status);
            }
        }

        // Fail tasks
        for (Map.Entry<TaskCompletionSource<?>, Boolean> e : tasksCopy.entrySet()) {
            if (force || e.getValue()) {
                e.getKey().trySetException(new ApiException(status));
            }
        }
    }
}
