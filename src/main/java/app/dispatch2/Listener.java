package app.dispatch2;

/**
 * Marker interface for callbacks.
 */
public interface Listener {
}
