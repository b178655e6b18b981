package app.dispatch2;

/**
 * Holds a {@link j5.q.a_2} together with the feature array, flag and int passed to {@link j5.q}.
 */
public final class ListenerRegistration extends j5.q {
    public final j5.q.a_2 listener;

    public ListenerRegistration(j5.q.a_2 listener, h5.d_2[] featureArray, boolean onConnectionFailed, int flags) {
        super(featureArray, onConnectionFailed, flags);
        this.listener = listener;
    }
}
