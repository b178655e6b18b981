package app.search;

import androidx.lifecycle.f0_2;

import ui.common.SingleFragmentActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends SingleFragmentActivity implements ec.b_2 {
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        z(new ComponentInitializer(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.e();
    }


    @Override
    public final f0_2.b_2 m() {
        return cc.a_2.a(/* activity= */ this, super.m());
    }
}
