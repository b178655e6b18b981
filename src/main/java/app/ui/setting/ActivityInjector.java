/*
 * The activity's component is cast to this hook, and inject is called on it once.
 */
package app.ui.setting;

public interface ActivityInjector {
    void inject();
}
