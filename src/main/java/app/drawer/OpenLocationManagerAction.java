/*
 * One-argument callback that starts LocationManagerActivity from the owning
 * SettingDrawerFragment's context. The Boolean argument is ignored, so either value opens the
 * activity.
 */
package app.drawer;

import android.content.Context;
import android.content.Intent;

import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenLocationManagerAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SettingDrawerFragment owner;

    public OpenLocationManagerAction(SettingDrawerFragment settingDrawerFragment) {
        super(1);
        this.owner = settingDrawerFragment;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // requireContext throws IllegalStateException if the fragment is detached when the
        // callback fires.
        Context context = this.owner.requireContext();
        context.startActivity(new Intent(context, LocationManagerActivity.class));
        return Unit.INSTANCE;
    }
}
