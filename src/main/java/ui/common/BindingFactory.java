/*
 * Function given to the view-binding delegate. It binds DialogSetDefaultLocationBinding to the
 * fragment's root view, and requireView throws if that view does not exist yet.
 */
package ui.common;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.databinding.DialogSetDefaultLocationBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        Fragment fragment = (Fragment)p1;
        b_2.n(fragment, "fragment");
        return DialogSetDefaultLocationBinding.bind(fragment.requireView());
    }

    public BindingFactory() {
        super(1);
    }
}
