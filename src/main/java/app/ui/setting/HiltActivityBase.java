package app.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factories.ViewModelFactories;

import ui.common.SingleFragmentActivity;

public abstract class HiltActivityBase extends SingleFragmentActivity implements ComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        this.addOnContextAvailableListener(new SettingActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }

        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
