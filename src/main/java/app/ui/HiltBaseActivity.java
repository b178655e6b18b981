package app.ui;

import androidx.lifecycle.f0_2;

import ui.common.SingleFragmentActivity;

public abstract class HiltBaseActivity extends SingleFragmentActivity implements ec.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        this.z(new ActivityInjectionListener(this));
    }

    @Override
    public final Object e() {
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
        return cc.a_2.a(this, super.m());
    }


}
