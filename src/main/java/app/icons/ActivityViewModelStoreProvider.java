/*
 * Each call returns the host activity's view model store, so every fragment of that activity that
 * uses this provider shares the same view model instances.
 */
package app.icons;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.manager.b_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The store belongs to the activity, so view models kept here outlive the fragment's own
        // lifecycle.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        b_2.m(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
