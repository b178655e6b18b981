/*
 * Supplies the host activity's default ViewModel creation extras when invoked, so a fragment's
 * lazily created view model uses the activity's extras rather than its own.
 */
package app.lorroro;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public DefaultCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
