/*
 * Returns the host activity's ViewModelStore, so the view model is kept on the activity and
 * outlives this fragment. requireActivity throws if the fragment is unattached when this is first
 * invoked.
 */
package app.lorroro;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        com.bumptech.glide.manager.b_2.m(store, "requireActivity().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
