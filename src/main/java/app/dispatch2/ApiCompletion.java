package app.dispatch2;

/**
 * Pairs an API key ({@link j5.a_2}) with a completion for a Boolean result.
 */
public final class ApiCompletion {

    // The completion for the call.
    public final e6.j_2<Boolean> completion;

    // The API this completion is associated with.
    public final j5.a_2<?> api;

    /**
     * Creates a completion holder for the given API.
     */
    public ApiCompletion(j5.a_2<?> api) {
        this.completion = new e6.j_2<>();
        this.api = api;
    }
}
