package app.di;

import android.app.Activity;

public final class ActivityComponentImpl implements bc.a_2
{
    public Activity activity;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;
    
    public ActivityComponentImpl(final SingletonComponentImpl singletonImpl, final ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }
}
