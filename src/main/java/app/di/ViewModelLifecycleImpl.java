/*
 * Builds the view-model component and is handed to Hilt by ViewModelComponentImpl: Hilt passes the
 * saved-state handle and view-model lifecycle, then build creates a ViewModelFactoriesImpl over
 * the two parents.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelLifecycleImpl implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder
{
    public SavedStateHandle savedStateHandleHolder;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;
    
    public ViewModelLifecycleImpl(final SingletonComponentImpl singletonImpl, final ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelLifecycleImpl savedStateHandle(final SavedStateHandle handle) {
        // A null handle is rejected here; build does not pass the stored handle on.
        this.savedStateHandleHolder = dagger.hilt.internal.Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelLifecycleImpl viewModelLifecycle(final dagger.hilt.android.ViewModelLifecycle lifecycle) {
        // The lifecycle is only null-checked, not kept.
        dagger.hilt.internal.Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Each call creates a new factories component with twelve new switching providers.
        return new ViewModelFactoriesImpl(this.singletonImpl, this.activityRetainedImpl);
    }
}
