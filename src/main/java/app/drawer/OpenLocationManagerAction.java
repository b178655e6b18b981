package app.drawer;

import android.content.Context;
import android.content.Intent;

import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenLocationManagerAction extends Lambda implements Function1 {
    public final SettingDrawerFragment owner;

    public OpenLocationManagerAction(SettingDrawerFragment settingDrawerFragment) {
        super(1);
        this.owner = settingDrawerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = this.owner.requireContext();
        context.startActivity(new Intent(context, LocationManagerActivity.class));
        return Unit.INSTANCE;
    }
}
