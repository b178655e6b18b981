/*
 * The city-list fragment's component is cast to this hook, which is called on the fragment's first
 * attach.
 */
package app.ui.setting;

public interface FragmentInjector {
    void injectCityListDialogFragment();
}
