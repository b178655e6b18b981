/*
 * Contract the activity's generated component must meet so injection can run.
 */
package app.ui;

public interface ActivityInjector  {

    void injectActivity();
}
