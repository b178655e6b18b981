/*
 * Checks MainActivity's location permissions. When foreground access is granted but background
 * access is not, it gets one of two dialogs through MainThreadPoster.getOrCreateDialog, on Android
 * 10 and later only. If the system asks for a rationale, it uses BackgroundLocationDialog and sets
 * its granted callback to a LocationPermissionRequest. Otherwise it uses
 * BackgroundLocationTipDialog, whose confirm action is a FirebaseInitTask. Each dialog's other
 * callback is EmptyCallback.INSTANCE. Every path returns Unit, so callers learn nothing about the
 * outcome.
 */
package app.drawer;

import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.evbebex.weather.ui.home.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import helpers.MainThreadPoster;
import app.location.BackgroundLocationDialog;
import utils.ContextUtils;

public final class LocationPermissionCheck extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public LocationPermissionCheck(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        MainActivity mainActivity = activity;
        MainActivity.Companion companion = MainActivity.Companion;
        // Fails fast with a NullPointerException if the check was built with a null activity.
        Objects.requireNonNull(mainActivity);
        if (ContextUtils.hasForegroundLocationPermission(mainActivity)) {
            boolean hasBackgroundLocationPermission = ContextUtils.hasBackgroundLocationPermission(mainActivity);
            if (!hasBackgroundLocationPermission) {
                // The system reports true after an earlier denial that did not choose not to be
                // asked again. The result picks which of the two dialogs is used.
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.ACCESS_BACKGROUND_LOCATION");
                if (shouldShowRequestPermissionRationale) {
                    // ACCESS_BACKGROUND_LOCATION exists from API 29 (Q), so earlier versions get
                    // no dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                        BackgroundLocationDialog backgroundLocationDialog = MainThreadPoster.getOrCreateDialog(BackgroundLocationDialog.class, supportFragmentManager, null, 28);
                        backgroundLocationDialog.onGrantedCallback = new LocationPermissionRequest(mainActivity, backgroundLocationDialog);
                        backgroundLocationDialog.onRetryCallback = EmptyCallback.INSTANCE;
                    }
                } else if (!ContextUtils.hasBackgroundLocationPermission(mainActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Failures while building the tip dialog are swallowed so the check does not
                    // crash its caller. On OutOfMemoryError, a garbage collection is requested.
                    try {
                        FragmentManager supportFragmentManager2 = mainActivity.getSupportFragmentManager();
                        BackgroundLocationTipDialog backgroundLocationTipDialog = MainThreadPoster.getOrCreateDialog(BackgroundLocationTipDialog.class, supportFragmentManager2, null, 28);
                        backgroundLocationTipDialog.onConfirm = new FirebaseInitTask(mainActivity, mainActivity);
                        backgroundLocationTipDialog.onDismissCallback = EmptyCallback.INSTANCE;
                    } catch (Exception unused) {
                    } catch (OutOfMemoryError unused2) {
                        System.gc();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
