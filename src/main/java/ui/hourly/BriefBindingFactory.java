/*
 * Builds the fragment's view binding by binding to the fragment's already created root view, and
 * serves as the factory for the binding delegate.
 */
package ui.hourly;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.databinding.FragmentBriefBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BriefBindingFactory extends Lambda implements Function1 {
    public BriefBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        return FragmentBriefBinding.bind(fragment.requireView());
    }
}
