/*
 * View and binding helpers: inflating item views, the fragment view-binding delegate, the context
 * and activity of a view holder or binding, temperature rounding, install-age checks, tint modes,
 * and a few app-wide flags (last searched country, location permission refused).
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class ViewUtils {
    /** Binding callback that does nothing. */
    public interface Callback extends Function1<ViewBinding, Unit> {
    }

    public static final Callback EMPTY_CALLBACK = binding -> Unit.INSTANCE;

    /** Token sent to the AQI service; the local AQI server needs none. */
    public static final String aqiToken = "";

    /** Id of the country of the last search result. */
    public static String countryId;

    /** Set once the user has refused the location permission in this run. */
    public static boolean DENIED;

    private ViewUtils() {
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static <F extends Fragment, T extends ViewBinding> ViewBindingProperty<F, T> viewBinding(F fragment,
            Function1<? super F, ? extends T> viewBinder) {
        return FragmentViewBindings.viewBindingFragment(fragment, viewBinder);
    }

    /** The content view the activity's layout was set to. */
    public static View findRootView(Activity activity) {
        return UtilsKt.findRootView(activity);
    }

    public static Context getBindingContext(ViewBinding binding) {
        return binding.getRoot().getContext();
    }

    public static Context getContext(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }

    public static Activity getActivity(RecyclerView.ViewHolder holder) {
        return findFragmentActivity(holder);
    }

    /** The activity the holder's item view lives in. */
    public static FragmentActivity findFragmentActivity(RecyclerView.ViewHolder holder) {
        Context context = holder.itemView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("View holder is not inside a FragmentActivity");
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    public static int round(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundTemp(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundTemp(double value) {
        return MathKt.roundToInt(value);
    }

    /** Shows the weather icon of the icon style chosen in the settings. */
    public static void loadWeatherIcon(ViewBinding binding, ImageView view, String icon, boolean isDay) {
        view.setImageResource(app.util.WeatherIconMapper.INSTANCE.resolveIcon(icon, isDay));
    }

    /** Whether the app was installed at least the given number of hours ago. */
    public static boolean checkInstallAge(Context context, long hours) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installed >= hours * 3_600_000L;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkAppAge(Context context, int hours) {
        return checkInstallAge(context, hours);
    }

    /** Tint mode of a tintMode attribute value, or the default for -1 or unknown values. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /** Thrown when an indexed iteration passes Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
