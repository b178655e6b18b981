/*
 * Builds a DialogThemeApplyBinding from a fragment's already-created root view; ThemeApplyDialog
 * uses it as its view-binding factory.
 */
package app.theme;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.databinding.DialogThemeApplyBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class DialogBindingFactory extends Lambda<DialogThemeApplyBinding> implements Function1<Fragment, DialogThemeApplyBinding> {

    @Override
    public final DialogThemeApplyBinding invoke(Fragment fragment) {
        Fragment fragment2 = fragment;
        // requireView throws IllegalStateException when the fragment has no view yet or any more.
        return DialogThemeApplyBinding.bind(fragment2.requireView());
    }

    public DialogBindingFactory() {
        // Arity 1 matches the single Fragment argument of invoke.
        super(1);
    }
}
