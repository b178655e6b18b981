package app.hourlyforecast;

import androidx.lifecycle.f0_2;

import components.ComponentHolder;
import ui.common.SingleFragmentActivity;
import viewmodels.ViewModelFactories;

/**
 * Activity base that lazily creates its component and injects itself once.
 */
public abstract class BaseHiltActivity extends SingleFragmentActivity implements ComponentHolder {

    public BaseHiltActivity() {
        super();
        z(new InjectionCallback(this));
    }

    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public boolean injected = false;

    @Override
    public final Object component() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final f0_2.b_2 m() {
        f0_2.b_2 superFactory = super.m();
        return ViewModelFactories.forActivity(this, superFactory);
    }
}
