/*
 * Merged helper bag of the app's code under this name: lazies, main-thread posting, the radar
 * map camera and the navigation-bar size, handed on to helpers.MainThreadPoster.
 */
package m7;

import android.app.Activity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;

import helpers.MainThreadPoster;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    public static <T> Lazy<T> F(Function0<? extends T> initializer) {
        return MainThreadPoster.lazy(initializer);
    }

    public static void r(Runnable action, long delayMillis) {
        MainThreadPoster.postDelayed(action, delayMillis);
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
