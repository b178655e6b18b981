package app.di;

public final class ActivityRetainedComponentImpl extends AbstractActivityRetainedComponent
{
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public ed.a_2 componentSupplier;
    public final SingletonComponentImpl singletonImpl;
    
    public ActivityRetainedComponentImpl(final SingletonComponentImpl singletonImpl) {
        this.activityRetainedImpl = this;
        this.singletonImpl = singletonImpl;
        this.componentSupplier = fc.a_2.a(new ActivityRetainedSwitchingProvider<>());
    }
    
    @Override
    public bc.a_2 a() {
        return new ActivityComponentImpl(this.singletonImpl, this.activityRetainedImpl);
    }
    
    @Override
    public yb.a_2 b() {
        return (yb.a_2) this.componentSupplier.get();
    }
    
    public static final class ActivityRetainedSwitchingProvider<T> implements ed.a_2<T>
    {
        @Override
        public T get() {
            return (T)new dagger.hilt.android.internal.managers.c_2.d_2();
        }
    }
}
