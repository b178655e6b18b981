/*
 * Fragment base that creates its Hilt fragment component the first time one is requested and wraps
 * the superclass's default view-model factory in Hilt's fragment factory. The daily forecast
 * layout goes to the superclass constructor.
 */
package app.weather.ui;

import androidx.lifecycle.ViewModelProvider;

import com.channel.weather.forecast.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fragment base of the daily forecast: takes its view models from the fragment's component and closes its host.
 */
public abstract class BaseFragment extends ui.common.BaseFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseFragment() {
        super(R.layout.fragment_daily_forecast);
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets later calls skip the lock, and
        // the second null check under componentLock stops two threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void close() {
        closeHost();
    }
}
