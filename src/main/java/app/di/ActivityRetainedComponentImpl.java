/*
 * Activity-retained component that keeps the singleton parent, lazily creates one retained
 * lifecycle object per instance, and starts a fresh activity component builder on each request,
 * sharing both parents with it.
 */
package app.di;

public final class ActivityRetainedComponentImpl extends AbstractActivityRetainedComponent
{
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public javax.inject.Provider componentSupplier;
    public final SingletonComponentImpl singletonImpl;
    
    public ActivityRetainedComponentImpl(final SingletonComponentImpl singletonImpl) {
        this.activityRetainedImpl = this;
        this.singletonImpl = singletonImpl;
        // DoubleCheck memoizes the first result under a lock, so every
        // getActivityRetainedLifecycle call on this instance returns the same lifecycle object.
        this.componentSupplier = dagger.internal.DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>());
    }
    
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentImpl(this.singletonImpl, this.activityRetainedImpl);
    }
    
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) this.componentSupplier.get();
    }
    
    /**
     * With a single case it needs no id; each raw get() asks the lifecycle module factory for a
     * new object, which the DoubleCheck wrapper above then caches.
     */
    public static final class ActivityRetainedSwitchingProvider<T> implements javax.inject.Provider<T>
    {
        @Override
        public T get() {
            return (T)dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
    }
}
