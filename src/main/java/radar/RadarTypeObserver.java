/*
 * Observer that replaces the radar activity's container fragment each time its observed value
 * changes. The fragment is chosen from the radar type captured at construction. Any non-zero type
 * gets RadarFragment. Type 0 gets RadarFragment2 when AdConfig.isEnabled() is true, and
 * RainRadarFragment otherwise. Each fragment is built by MainThreadPoster.createFragment with the
 * activity's LocationBean and committed in a single replace transaction.
 */
package radar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.channel.weather.forecast.R;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weatherapi.locations.LocationBean;

import ads.AdConfig;
import helpers.MainThreadPoster;

public final class RadarTypeObserver implements androidx.lifecycle.Observer {
    public final RadarActivity activity;
    public final int radarType;

    public RadarTypeObserver(RadarActivity radarActivity, int type) {
        this.activity = radarActivity;
        this.radarType = type;
    }

    @Override
    public final void onChanged(Object obj) {
        RadarActivity radarActivity = this.activity;
        int type = this.radarType;
        // The observed value must be an Integer or null, or this cast throws.
        Integer num = (Integer) obj;
        RadarActivity.Companion companion = RadarActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(radarActivity, "this$0");
        FragmentManager fragmentManager = radarActivity.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (type != 0) {
            MainThreadPoster mainThreadPoster = MainThreadPoster.INSTANCE;
            LocationBean locationBean = radarActivity.bean;
            // bean is a late-initialised activity property. If it is still unset, this throws
            // before anything is committed, and the current fragment stays in place.
            if (locationBean == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bean");
                throw null;
            }
            // replace removes whatever fragment sits in R.id.container, so only one radar view is
            // shown at a time.
            transaction.replace(R.id.container, mainThreadPoster.createFragment(RadarFragment.class, locationBean));
        } else if (AdConfig.isEnabled()) {
            MainThreadPoster mainThreadPoster2 = MainThreadPoster.INSTANCE;
            LocationBean locationBean2 = radarActivity.bean;
            if (locationBean2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bean");
                throw null;
            }
            transaction.replace(R.id.container, mainThreadPoster2.createFragment(RadarFragment2.class, locationBean2));
        } else {
            MainThreadPoster mainThreadPoster3 = MainThreadPoster.INSTANCE;
            LocationBean locationBean3 = radarActivity.bean;
            if (locationBean3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bean");
                throw null;
            }
            transaction.replace(R.id.container, mainThreadPoster3.createFragment(RainRadarFragment.class, locationBean3));
        }
        // commit() applies the change asynchronously and throws if the activity's state has
        // already been saved.
        transaction.commit();
    }
}
