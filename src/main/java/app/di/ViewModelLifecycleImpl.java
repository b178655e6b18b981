package app.di;

import androidx.lifecycle.v_2;

public final class ViewModelLifecycleImpl implements bc.e
{
    public v_2 savedStateHandleHolder;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;
    
    public ViewModelLifecycleImpl(final SingletonComponentImpl singletonImpl, final ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }
}
