/*
 * Each call supplies the default view model factory of the fragment's host activity. The view
 * model lazy in IconPagerFragment uses it to build activity-scoped view models.
 */
package app.icons;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.manager.b_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Taking the factory from the activity, not the fragment, means a view model created here
        // is built the same way as one requested by the activity itself.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        b_2.m(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
