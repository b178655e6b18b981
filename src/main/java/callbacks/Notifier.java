/*
 * Declares only a nested Receiver callback that is handed a Provider of values.
 */
package callbacks;

public interface Notifier<T> {
    interface Receiver<T> {
        void accept(Provider<T> provider);
    }
}
