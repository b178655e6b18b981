package radar;

import androidx.lifecycle.f0_2;

import com.channel.weather.forecast.R;

import ui.common.BaseActivity;

public abstract class RadarActivityBase extends BaseActivity implements ec.b_2 {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected;

    public RadarActivityBase() {
        super(R.layout.activity_weather_radar);
        this.injected = false;
        z(new RadarActivityContextListener(this));
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final f0_2.b_2 m() {
        return cc.a_2.a(this, super.m());
    }
}
