package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/*
 * Fragment component built by FragmentComponentImpl: every Hilt fragment base casts it to its own
 * injector interface. The fragments hold no injected fields, so each injection only marks the
 * fragment as injected; view-model factories come from the enclosing activity component.
 */
public final class FragmentCImpl extends AbstractActivityComponent
{
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;
    public final ViewModelComponentImpl activityImpl;

    public FragmentCImpl(final SingletonComponentImpl singletonImpl, final ActivityRetainedComponentImpl activityRetainedImpl, final ViewModelComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void clear() {
    }

    @Override
    public void reload() {
    }

    @Override
    public void injectAddFragment() {
    }

    @Override
    public void onInjected() {
    }

    @Override
    public void onMainReady() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectFragment() {
    }

    @Override
    public void injectRadarFragment() {
    }

    @Override
    public void injectRainRadarFragment() {
    }

    @Override
    public void injectRadarFragment2() {
    }

    @Override
    public void injectCityListDialogFragment() {
    }

    @Override
    public void injectSettingFragment() {
    }

    @Override
    public void injectLocationFragment() {
    }

    @Override
    public void injectSlotFragment() {
    }
}
