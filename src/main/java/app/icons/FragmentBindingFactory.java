/*
 * Builds the icon pager view binding from the view a fragment has already inflated; the
 * view-binding delegate in IconPagerFragment calls it on first access.
 */
package app.icons;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.databinding.FragmentIconPagerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FragmentBindingFactory extends Lambda implements Function1 {

    public FragmentBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Fragment it = (Fragment) o;
        b_2.n(it, "fragment");
        // requireView throws if the fragment has no view yet, so the binding can only be read
        // between view creation and destruction.
        return FragmentIconPagerBinding.bind(it.requireView());
    }
}
