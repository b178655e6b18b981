package radar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.channel.weather.forecast.R;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import ui.common.BaseFragment;

public abstract class RainRadarFragmentBase extends BaseFragment implements ec.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RainRadarFragmentBase() {
        super(R.layout.fragment_rain_radar);
    }

    @Override
    public final void P(Activity activity) {
        this.K = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        ca.d_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RainRadarFragmentInjector) e()).injectRainRadarFragment();
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RainRadarFragmentInjector) e()).injectRainRadarFragment();
        }
    }

    @Override
    public final LayoutInflater W(Bundle bundle) {
        LayoutInflater inflater = super.W(bundle);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final Context v() {
        if (super.v() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.v(), this);
            this.disableGetContextFix = ac.a_2.a(super.v());
        }
    }

    @Override
    public final f0_2.b_2 m() {
        return cc.a_2.b(this, super.m());
    }
}
