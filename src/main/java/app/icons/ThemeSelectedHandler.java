package app.icons;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.a0_2;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.ui.style.StyleViewModel;

import core.UnitValue;

import functions.Func1;

import app.widget2.ErrorLogger;

import app.ratedialog.RateUsDialog;

import runtime.LambdaBase;

import settings.AppSettings;

public final class ThemeSelectedHandler extends LambdaBase implements Func1 {
    public final IconPagerFragment fragment;

    public ThemeSelectedHandler(IconPagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        IconTheme iconTheme = (IconTheme) o;
        b_2.n(iconTheme, "it");

        StyleViewModel viewModel = (StyleViewModel) fragment.viewModel.getValue();
        AppSettings.setIcon(iconTheme.getId());
        ErrorLogger.instance.refresh(viewModel.d);

        {
            RecyclerView.e adapter = fragment.adapter;
            if (adapter == null) {
                b_2.w("adapter");
                throw null;
            }
            adapter.k();
        }

        Toast.makeText(fragment.v(), fragment.D().getText(com.channel.weather.forecast.R.string.successfully), Toast.LENGTH_SHORT).show();

        iconTheme.getId();
        try {
            // The analytics property is never set, so this always ends in the catch block
            b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception e) {
            if (!AdConfig.isPremium() && !AppSettings.prefs.getBoolean("KEY_RATE_ME", false)) {
                RateUsDialog.Companion companion = RateUsDialog.companion;
                a0_2 fragmentManager = fragment.A();
                Context context = fragment.m0();
                String versionName;
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    b_2.m(versionName,
                            "{\n                val ma\u2026versionName\n            }");
                } catch (Exception e2) {
                    versionName = "1.0";
                }
                companion.show2(fragmentManager, "v-" + versionName, MarkRatedAction.instance);
            }
        }


        return UnitValue.instance;

    }

}
