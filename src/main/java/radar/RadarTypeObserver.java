package radar;

import androidx.fragment.app.a0_2;

import com.channel.weather.forecast.R;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weatherapi.locations.LocationBean;

import ads.AdConfig;
import util.MainThreadPoster;

public final class RadarTypeObserver implements androidx.lifecycle.s_2 {
    public final RadarActivity activity;
    public final int radarType;

    public RadarTypeObserver(RadarActivity radarActivity, int type) {
        this.activity = radarActivity;
        this.radarType = type;
    }

    @Override
    public final void i(Object obj) {
        RadarActivity radarActivity = this.activity;
        int type = this.radarType;
        Integer num = (Integer) obj;
        RadarActivity.Companion companion = RadarActivity.Companion;
        com.bumptech.glide.manager.b_2.n(radarActivity, "this$0");
        a0_2 fragmentManager = radarActivity.C();
        com.bumptech.glide.manager.b_2.m(fragmentManager, "supportFragmentManager");
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        if (type != 0) {
            MainThreadPoster mainThreadPoster = MainThreadPoster.INSTANCE;
            LocationBean locationBean = radarActivity.bean;
            if (locationBean == null) {
                com.bumptech.glide.manager.b_2.w("bean");
                throw null;
            }
            transaction.e(R.id.container, mainThreadPoster.createFragment(RadarFragment.class, locationBean));
        } else if (AdConfig.isEnabled()) {
            MainThreadPoster mainThreadPoster2 = MainThreadPoster.INSTANCE;
            LocationBean locationBean2 = radarActivity.bean;
            if (locationBean2 == null) {
                com.bumptech.glide.manager.b_2.w("bean");
                throw null;
            }
            transaction.e(R.id.container, mainThreadPoster2.createFragment(RadarFragment2.class, locationBean2));
        } else {
            MainThreadPoster mainThreadPoster3 = MainThreadPoster.INSTANCE;
            LocationBean locationBean3 = radarActivity.bean;
            if (locationBean3 == null) {
                com.bumptech.glide.manager.b_2.w("bean");
                throw null;
            }
            transaction.e(R.id.container, mainThreadPoster3.createFragment(RainRadarFragment.class, locationBean3));
        }
        transaction.i();
    }
}
