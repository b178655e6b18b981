/*
 * Each call returns the creation extras of the activity hosting the fragment, so a view model
 * scoped to that activity is built with the activity's defaults.
 */
package app.icons;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityStateProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityStateProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run while it is attached.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
