/*
 * Supplier contract: get returns a value of type T.
 */
package callbacks;

public interface Provider<T> {
    T get();
}
