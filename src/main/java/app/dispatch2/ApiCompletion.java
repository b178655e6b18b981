package app.dispatch2;

import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Pairs an API key ({@link ApiKey}) with a completion for a Boolean result.
 */
public final class ApiCompletion {

    // The completion for the call.
    public final TaskCompletionSource<Boolean> completion;

    // The API this completion is associated with.
    public final ApiKey<?> api;

    /**
     * Creates a completion holder for the given API.
     */
    public ApiCompletion(ApiKey<?> api) {
        this.completion = new TaskCompletionSource<>();
        this.api = api;
    }
}
