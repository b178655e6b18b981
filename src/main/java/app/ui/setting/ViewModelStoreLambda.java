/*
 * Returns the host activity's ViewModelStore. A view model obtained through it lives as long as
 * the activity and is shared with other users of that store. requireActivity throws if the
 * fragment is not attached.
 */
package app.ui.setting;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_viewModels;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.$this_viewModels.requireActivity().getViewModelStore();
        com.bumptech.glide.manager.b_2.m(store, "requireActivity().viewModelStore");
        return store;
    }

    public ViewModelStoreLambda(Fragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }
}
