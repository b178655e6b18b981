/*
 * Lazily supplies the host activity's default ViewModel factory, so a ViewModel obtained from a
 * fragment is constructed by the activity's factory.
 */
package app.theme;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Resolved only when invoked, because requireActivity throws IllegalStateException while
        // the fragment is detached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
