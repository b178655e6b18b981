/*
 * Contract for a single no-argument inject call with no result.
 */
package app.search;

public interface Injector {
    void inject();
}
