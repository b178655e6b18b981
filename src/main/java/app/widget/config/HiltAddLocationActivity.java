package app.widget.config;

import androidx.lifecycle.ViewModelProvider;

import com.channel.weather.forecast.R;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.common.BaseActivity;

public abstract class HiltAddLocationActivity extends BaseActivity implements ec.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltAddLocationActivity() {
        super(R.layout.activity_widget_select_location);
        this.z(new AddLocationInjector(this));
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory m() {
        return cc.a_2.a(this, super.m());
    }
}
