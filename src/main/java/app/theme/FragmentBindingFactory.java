/*
 * Builds a FragmentLorroRoBinding from a fragment's existing root view; LorroRoFragment hands it
 * to its view-binding delegate.
 */
package app.theme;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.databinding.FragmentLorroRoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class FragmentBindingFactory extends Lambda<FragmentLorroRoBinding> implements Function1<Fragment, FragmentLorroRoBinding> {

    public FragmentBindingFactory() {
        super(1);
    }

    @Override
    public FragmentLorroRoBinding invoke(Fragment fragment) {
        Fragment fragment2 = fragment;
        // Binds rather than inflates, so it needs the view to exist; requireView throws when it
        // does not.
        return FragmentLorroRoBinding.bind(fragment2.requireView());
    }
}
