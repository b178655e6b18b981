/*
 * Lazily supplies the host activity's default ViewModel creation extras, so a ViewModel requested
 * from a fragment is built with activity-level extras.
 */
package app.theme;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class ActivityStateProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment fragment;

    public ActivityStateProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        // Throws IllegalStateException if invoked before the fragment is attached to an activity.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
