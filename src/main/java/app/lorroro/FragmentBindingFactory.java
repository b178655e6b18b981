/*
 * Builds the layout binding from a fragment's existing root view when the view-binding delegate
 * invokes it. Because it uses requireView, it fails if called before the view is created or after
 * it is destroyed.
 */
package app.lorroro;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.databinding.FragmentLorroRoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentBindingFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        com.bumptech.glide.manager.b_2.n(fragment, "fragment");
        return FragmentLorroRoBinding.bind(fragment.requireView());
    }

    public FragmentBindingFactory() {
        super(1);
    }
}
