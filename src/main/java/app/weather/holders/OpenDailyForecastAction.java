/*
 * Callback that opens DailyForecastActivity for one location, using the context reached from the
 * given DailyForecastHolder; its Boolean argument is read and then ignored.
 */
package app.weather.holders;

import android.content.Context;
import android.content.Intent;

import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import utils.ViewUtils;

public final class OpenDailyForecastAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DailyForecastHolder activity;
    public final LocationBean location;

    public OpenDailyForecastAction(DailyForecastHolder activity, LocationBean location) {
        super(1);
        this.activity = activity;
        this.location = location;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        bool.booleanValue();
        DailyForecastActivity.Companion companion = DailyForecastActivity.Companion;
        DailyForecastHolder activity = this.activity;
        Context context = ViewUtils.getContext(activity);
        LocationBean location = this.location;
        // Any exception while building or starting the intent is swallowed, so the action just
        // does nothing; an OutOfMemoryError only triggers a garbage-collection request. The
        // location travels as the "data" extra.
        try {
            Intent intent = new Intent(context, DailyForecastActivity.class);
            intent.putExtra("data", location);
            context.startActivity(intent);
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
            System.gc();
        }
        return Unit.INSTANCE;
    }
}
