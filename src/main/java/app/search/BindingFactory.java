/*
 * Builds the search screen's view binding from a fragment; SearchCityFragment hands it to
 * ViewUtils.viewBinding as the binding factory.
 */
package app.search;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.databinding.FragmentSearchCityBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
   public BindingFactory() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      Fragment fragment = (Fragment) o;
      b_2.n(fragment, "fragment");
      // requireView throws IllegalStateException while the fragment has no view, so this must run
      // only after the view is created.
      return FragmentSearchCityBinding.bind(fragment.requireView());
   }
}
