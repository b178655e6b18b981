/*
 * Callback that AqiHolder's info button gives to the interstitial manager. It casts its argument
 * to Boolean, ignores the value and starts AQILevelActivity from the owner holder's activity.
 */
package app.weather.holders;

import android.content.Context;
import android.content.Intent;

import com.evbebex.weather.ui.aqi.AQILevelActivity;

import java.util.Objects;

import kotlin.Unit;
import utils.ContextUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AqiLevelLauncher extends Lambda implements Function1 {
    public final AqiHolder owner;

    public AqiLevelLauncher(AqiHolder aqiHolder) {
        super(1);
        this.owner = aqiHolder;
    }

    @Override
    public final Object invoke(Object object) {
        ((Boolean) object).booleanValue();
        AQILevelActivity.Companion companion = AQILevelActivity.Companion;
        Context context = ContextUtils.getActivity(this.owner);
        Objects.requireNonNull(companion);

        Intent intent = new Intent(context, AQILevelActivity.class);
        // A plain explicit intent with no extras; the companion object is only null-checked and is
        // not used to build it.
        context.startActivity(intent);

        return Unit.INSTANCE;
    }
}
