package app.lorroro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.channel.weather.forecast.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import ui.common.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements ec.b_2 {

    public volatile FragmentComponentManager componentManager;
    public boolean isInjectedContext;
    public boolean injected;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper contextWrapper;


    public HiltBaseFragment() {
        super(R.layout.fragment_style_pager);
        injected = false;
    }

    @Override
    public final void P(Activity activity) {
        super.P(activity);
        ViewComponentManager$FragmentContextWrapper contextWrapper1 = this.contextWrapper;
        ca.d_2.c(contextWrapper1 == null || FragmentComponentManager.findActivity(contextWrapper1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            LorroRoFragment fragment = (LorroRoFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            LorroRoFragment fragment = (LorroRoFragment) this;
            injector.inject();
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
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.e();
    }

    @Override
    public final Context v() {
        if (super.v() == null && !this.isInjectedContext) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory m() {
        return cc.a_2.b(this, super.m());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.v(),this);
            this.isInjectedContext = ac.a_2.a(super.v());
        }
    }

}
