/*
 * Callback that opens the radar screen for a captured location, passing it under the "data" extra
 * and starting it from the holder's context. A null location opens nothing.
 */
package app.weather.holders;

import android.content.Context;
import android.content.Intent;

import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.Objects;

import utils.ContextUtils;

public final class RadarLocationClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LocationBean location;
    public final RadarViewHolder holder;

    public RadarLocationClick(RadarViewHolder radarViewHolder, LocationBean locationBean) {
        super(1);
        this.holder = radarViewHolder;
        this.location = locationBean;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Boolean argument, whose value the typed invoke then ignores.
        invoke(((Boolean) obj).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
        RadarActivity.Companion companion = RadarActivity.Companion;
        Context context = ContextUtils.context(this.holder);
        // The location was captured when the callback was made, so a later change on the view
        // model does not affect this launch.
        LocationBean locationBean = this.location;
        Objects.requireNonNull(companion);
        // A null location skips the launch with no error.
        if (locationBean != null) {
            Intent intent = new Intent(context, RadarActivity.class);
            intent.putExtra("data", locationBean);
            context.startActivity(intent);
        }
    }
}
