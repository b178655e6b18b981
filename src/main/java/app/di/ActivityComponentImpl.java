/*
 * Builds the activity-level component: Hilt hands it an activity through activity(), then build()
 * creates the component wired to the shared singleton and activity-retained parents.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentImpl implements dagger.hilt.android.internal.builders.ActivityComponentBuilder
{
    public Activity activity;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;
    
    public ActivityComponentImpl(final SingletonComponentImpl singletonImpl, final ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityComponentImpl activity(final Activity activity) {
        // Rejects a null activity at once; the stored value is what build later checks for.
        this.activity = dagger.hilt.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        // Calling build before activity() fails here; the returned ViewModelComponentImpl receives
        // only the two parent references, not the activity.
        dagger.hilt.internal.Preconditions.checkState(this.activity != null, "Activity must be set");
        return new ViewModelComponentImpl(this.singletonImpl, this.activityRetainedImpl);
    }
}
