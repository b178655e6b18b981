/*
 * Supplies the host activity's default creation extras when the fragment's view model is first
 * built, so it gets activity-level extras. requireActivity throws if the fragment is not attached.
 */
package app.ui.setting;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasLambda extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment $this_viewModels;

    @Override
    public final CreationExtras invoke() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
    }

    public ViewModelExtrasLambda(Fragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }
}
