/*
 * Small helpers around contexts, views and permissions: child-view lookup for the bindings,
 * throttled clicks, location and notification permission checks, the context and activity of a
 * view holder, list checks and the coroutine resume helpers.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Predicate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class ContextUtils {
    /** Hash of the view clicked last and the time of that click, shared by every throttled click. */
    public static int lastClickedViewHash;
    public static long lastClickTime;

    public static final long CLICK_DELAY_MILLIS = 500L;

    /** Lets through only non-empty collections. */
    public static final Predicate<Collection<?>> collectionNonEmptyPredicate = it -> !it.isEmpty();
    public static final Predicate<Collection<?>> nonEmpty = collectionNonEmptyPredicate;

    private ContextUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /* Throttled clicks: another view's click runs at once, a repeat on the same view only after the delay. */

    public static void onClick(View view, Function0<?> action) {
        view.setOnClickListener(clicked -> {
            try {
                long now = System.currentTimeMillis();
                if (clicked.hashCode() != lastClickedViewHash) {
                    lastClickedViewHash = clicked.hashCode();
                    lastClickTime = now;
                    action.invoke();
                } else if (now - lastClickTime > CLICK_DELAY_MILLIS) {
                    lastClickTime = now;
                    action.invoke();
                }
            } catch (Exception e) {
                Log.e("ContextUtils", "Click action failed", e);
            } catch (OutOfMemoryError e) {
                Log.e("ContextUtils", "Click action ran out of memory", e);
                System.gc();
            }
        });
    }

    public static void setOnClick(View view, Function0<?> action) {
        onClick(view, action);
    }

    public static void setClickListener(View view, Function0<?> action) {
        onClick(view, action);
    }

    public static void setClickAction(View view, Function0<?> action) {
        onClick(view, action);
    }

    public static void setOnClickAction(View view, Function0<?> action) {
        onClick(view, action);
    }

    public static void setOnSingleClickListener(View view, Function0<?> action) {
        onClick(view, action);
    }

    /* Permissions and system switches. */

    public static boolean hasLocationPermission(Context context) {
        return context != null
                && (granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    public static boolean hasForegroundLocationPermission(Context context) {
        return hasLocationPermission(context);
    }

    public static boolean hasBackgroundLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return hasLocationPermission(context);
        }
        return context != null && granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public static boolean isLocationGranted(Context context) {
        return hasLocationPermission(context);
    }

    public static boolean hasPermission(Context context) {
        return hasLocationPermission(context);
    }

    public static boolean hasPermission(Fragment fragment) {
        return hasLocationPermission(fragment.getContext());
    }

    /**
     * Whether the system would still show the location permission dialog: true the first time,
     * then only while the user has not refused for good.
     */
    public static boolean canRequestLocation(Activity activity) {
        if (activity == null) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("permission_requests", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("location_asked", false)) {
            prefs.edit().putBoolean("location_asked", true).apply();
            return true;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Whether a location provider (GPS or network) is switched on. */
    public static boolean isLocationAvailable(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean areNotificationsEnabled(Fragment fragment) {
        return isEnabled(fragment.requireContext());
    }

    /** Whether the app may post notifications. */
    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /* View holders. */

    public static Context context(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }

    public static Context getContext(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }

    /** The activity the holder's item view lives in. */
    public static Activity getActivity(RecyclerView.ViewHolder holder) {
        Context context = holder.itemView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("View holder is not inside an activity");
    }

    /** Same items in the same order. */
    public static boolean isSameList(List<?> first, List<?> second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.equals(second);
    }

    /** Question shown for a located city that is not saved yet: "Use <name> as your location?". */
    public static String formatPendingText(Context context, com.evbebex.weatherapi.locations.LocationBean location) {
        return context.getString(com.channel.weather.forecast.R.string.location_confirm_desc, location.getLocationName());
    }

    /* Coroutines. */

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result,
            Function1<? super Throwable, Unit> onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
    }
}
