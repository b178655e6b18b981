/*
 * Opens the alert detail screen when an alert in the current-weather holder is clicked. The
 * one-argument callback unwraps its Boolean argument, then builds an Intent that carries the
 * stored alert and the holder's location. It starts the activity from the item view's context.
 */
package app.weather.holders;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;

public final class AlertClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AlertBean alert;
    public final CurrentWeatherHolder holder;

    public AlertClick(CurrentWeatherHolder currentWeatherHolder, AlertBean alertBean) {
        super(1);
        this.holder = currentWeatherHolder;
        this.alert = alertBean;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast unboxes the argument, so a null or non-Boolean value throws before any screen
        // opens. The generic result is always Unit.
        invoke(((Boolean) obj).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
        AlertActivity.Companion companion = AlertActivity.Companion;
        Context context = this.holder.itemView.getContext();
        // The location is read when the click happens, not when the callback is made, so it is
        // whatever the holder's location observer last stored.
        LocationBean locationBean = this.holder.location;
        b_2.k(locationBean);
        AlertBean alertBean = this.alert;
        // The Boolean value is ignored, so every call starts the alert screen.
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtra("data", alertBean);
        intent.putExtra("location", locationBean);
        context.startActivity(intent);
    }
}
