/*
 * Builds fragment components from the activity-level component: fragment() records the fragment
 * and build() creates a FragmentCImpl that shares the singleton, activity-retained and
 * activity-level parents.
 */
package app.di;

import androidx.fragment.app.Fragment;

public final class FragmentComponentImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder
{
    public Fragment fragment;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;
    public final ViewModelComponentImpl viewModelImpl;
    
    public FragmentComponentImpl(final SingletonComponentImpl singletonImpl, final ActivityRetainedComponentImpl activityRetainedImpl, final ViewModelComponentImpl viewModelImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.viewModelImpl = viewModelImpl;
    }

    @Override
    public FragmentComponentImpl fragment(final Fragment fragment) {
        // A null fragment fails here, before build is ever reached.
        this.fragment = dagger.hilt.internal.Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        // build requires fragment() to have run first; only the three parent references, not the
        // fragment itself, are passed to the new component.
        dagger.hilt.internal.Preconditions.checkState(this.fragment != null, "Fragment must be set");
        return new FragmentCImpl(this.singletonImpl, this.activityRetainedImpl, this.viewModelImpl);
    }
}
