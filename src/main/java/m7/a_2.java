/*
 * Merged helper bag of the app's code under this name: the radar map camera and the navigation-bar
 * size, handed on to helpers.MainThreadPoster (the other callers call MainThreadPoster itself).
 */
package m7;

import android.app.Activity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;

import helpers.MainThreadPoster;

public final class a_2 {
    private a_2() {
    }

    public static CameraUpdate L(LatLng target, int zoom) {
        return MainThreadPoster.buildCameraUpdate(target, zoom);
    }

    public static boolean D(Activity activity) {
        return MainThreadPoster.hasNavigationBar(activity);
    }

    public static int v(Activity activity) {
        return MainThreadPoster.navigationBarHeight(activity);
    }
}
