/*
 * Opens the hourly detail screen with the holder's time zone, the tapped position and the captured
 * hour list. The body matches HourlyDetailOpenerOne and differs only in its base types and in the
 * value returned from the generic invoke.
 */
package app.weather.holders;

import android.content.Context;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;

import utils.ContextUtils;

public final class HourlyDetailOpenerThree extends pd.g_2 implements od.l_2 {
    public final List<HourlyForecastBean> $hours;
    public final int $position;
    public final HourlyViewHolder this$0;

    /**
     * Stores the holder, the tapped position and the list reference, so the screen later opens on
     * the list as it stands at click time.
     */
    public HourlyDetailOpenerThree(HourlyViewHolder hourlyViewHolder, int i, List<HourlyForecastBean> list) {
        super(1);
        this.this$0 = hourlyViewHolder;
        this.$position = i;
        this.$hours = list;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the argument for the typed invoke, which then ignores it.
        invoke(((Boolean) obj).booleanValue());
        return fd.j_2.a;
    }

    public final void invoke(boolean value) {
        HourlyDetailActivity.Companion companion = HourlyDetailActivity.Companion;
        Context context = ContextUtils.context(this.this$0);
        // The time zone comes from the holder at click time rather than from the constructor.
        TimeZoneBean timeZone = this.this$0.timeZone;
        b_2.k(timeZone);
        companion.start(context, timeZone, this.$position, this.$hours);
    }
}
