/*
 * Contract the fragment's generated component must meet so injection can run.
 */
package app.ui;

public interface FragmentInjector {

    void injectFragment();
}
