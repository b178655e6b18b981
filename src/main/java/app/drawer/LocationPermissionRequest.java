/*
 * Runs as a no-argument Kotlin function and asks the system for background location from
 * MainActivity with request code 18. The answer comes back through the activity's
 * permission-result callback.
 */
package app.drawer;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.evbebex.weather.ui.home.MainActivity;

import app.location.BackgroundLocationDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* The background-location dialog's allow action: asks the system for location all the time. */
public final class LocationPermissionRequest extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public LocationPermissionRequest(MainActivity activity, BackgroundLocationDialog dialog) {
        // The 0 passed to super is the function's arity: it takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 18);
        return Unit.INSTANCE;
    }
}
