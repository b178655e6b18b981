/*
 * Shared base for the ongoing weather notifications. The constructor prepares one
 * NotificationCompat.Builder that opens MainActivity when tapped, and each subclass fills that
 * builder with RemoteViews in build. The builder and the package name are kotlin Lazy values
 * filled by BuilderProvider and PackageNameProvider, which read context and channelId from this
 * object. Those two fields are therefore assigned before the lazies are created and before
 * getBuilder is first called. Settings made here carry into every notification a subclass builds
 * from the same builder.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import helpers.MainThreadPoster;

import settings.AppSettings;

import app.widget2.ErrorLogger;

import icons.TemperatureIcons;

import kotlin.Lazy;

public abstract class BaseNotification {

    public final Context context;
    public final String channelId;
    public final TemperatureIcons state;
    public final Lazy builder$delegate;
    public final Lazy packageName$delegate;

    public BaseNotification(Context context, int notificationId) {
        Intent startActivityIntent;
        this.context = context;
        this.channelId = "WEATHER";
        this.state = new TemperatureIcons();
        this.builder$delegate = MainThreadPoster.lazy(new BuilderProvider(this));
        this.packageName$delegate = MainThreadPoster.lazy(new PackageNameProvider(this));
        startActivityIntent = MainActivity.Companion.newIntent(context, "ACTION_NOTIFICATION");
        // NEW_TASK | CLEAR_TOP | SINGLE_TOP
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0. CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front
        // instead of stacking another copy.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, startActivityIntent, ErrorLogger.pendingIntentFlags());
        getBuilder().setPriority(NotificationCompat.PRIORITY_MAX);
        getBuilder().setContentIntent(contentIntent);
        // Ongoing notifications cannot be swiped away by the user.
        getBuilder().setOngoing(true);
        getBuilder().setVibrate(null);
        // When the notification is already showing, re-posting it does not sound or vibrate again.
        getBuilder().setOnlyAlertOnce(true);
        getBuilder().setShowWhen(false);
    }

    public abstract Notification build(CurrentConditionBean current, List<HourlyForecastBean> hourly, DailyForecastsBean daily, LocationBean locationModel);

    public final NotificationCompat.Builder getBuilder() {
        return (NotificationCompat.Builder) this.builder$delegate.getValue();
    }

    public final String getPackageName() {
        Object value = this.packageName$delegate.getValue();
        return (String) value;
    }

    /**
     * The subclasses read 0 as Celsius.
     */
    public final int getTempUnit() {
        return AppSettings.getTempUnit();
    }
}
