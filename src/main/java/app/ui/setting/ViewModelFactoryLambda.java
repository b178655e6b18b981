/*
 * Supplies the host activity's default view model factory, so the activity-scoped view model is
 * built by the activity's factory. If the host overrides getDefaultViewModelProviderFactory, as
 * HiltActivityBase does, that override is used. requireActivity throws IllegalStateException when
 * the fragment is detached.
 */
package app.ui.setting;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
        com.bumptech.glide.manager.b_2.m(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryLambda(Fragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }
}
