/*
 * Callback that takes no arguments and returns nothing, run through invoke.
 */
package callback;

public interface VoidCallback {
    void invoke();
}
