/*
 * Applies a chosen notification theme: stores its id, then either enables notifications and starts
 * NotificationService or asks the running service to update its notification. It then refreshes
 * the owning fragment's theme grid, shows a success toast, and can offer the rate-us dialog. It
 * reads LorroRoFragment's viewModel, adapter, context and fragment managers, so it must run while
 * that fragment is attached with its view created.
 */
package app.theme;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.channel.weather.forecast.R;
import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.ui.style.StyleViewModel;

import ads.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.widget2.ErrorLogger;
import app.display.PreferenceHelper;
import app.ratedialog.RateUsDialog;
import settings.AppSettings;

public class NotificationThemeSelectHandler extends Lambda<Unit> implements Function1<NotificationTheme, Unit> {

    public final LorroRoFragment owner;

    public NotificationThemeSelectHandler(LorroRoFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(NotificationTheme theme) {
        // The activity-scoped ViewModel supplies the Application used to start the service.
        StyleViewModel s = owner.viewModel.getValue();
        int id = theme.getId();
        // Stored first, so the new id is already saved when the service is started or updated
        // below.
        PreferenceHelper.putInt(AppSettings.prefs, "KEY_NOTIFICATION_THEME", id);
        // If notifications were off, applying a theme also switches them on and starts the service
        // instead of updating a running one.
        if (!AppSettings.isNotificationSwitch()) {
            AppSettings.setNotificationSwitch(true);
            Application application = s.getApplication();
            NotificationService.companion.start(application);
            ErrorLogger.report(ErrorLogger.INSTANCE, false, false, 3);
        } else {
            try {
                // The static instance is null when no service object is available; then no update
                // is requested.
                NotificationService service = NotificationService.instance;
                if (service != null) {
                    service.updateNotification();
                }
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        }
        ThemeAdapter adapter = owner.adapter;
        if (adapter == null) {
            com.bumptech.glide.manager.b_2.w("adapter");
            throw null;
        }
        // Refreshes every row, since the stored theme id just changed.
        adapter.notifyDataSetChanged();
        Context context = owner.getContext();
        // Duration 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(context,
                owner.getResources().getText(R.string.successfully),
                0).show();
        theme.getId();
        // analytics is never set up, so this always falls through to the rate prompt
        try {
            com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
            throw null;
        } catch (Exception e) {
            // The prompt appears only when ads are disabled and KEY_RATE_ME is still false;
            // RateMeAction sets that flag.
            if (!AdConfig.isEnabled() && !AppSettings.prefs.getBoolean("KEY_RATE_ME", false)) {
                FragmentManager manager = owner.getParentFragmentManager();
                Context versionContext = owner.requireContext();
                String versionName;
                try {
                    // The dialog tag is "v-" plus the app's versionName; any lookup failure falls
                    // back to "1.0", giving "v-1.0".
                    versionName = versionContext.getPackageManager()
                            .getPackageInfo(versionContext.getPackageName(), 0).versionName;
                } catch (Exception e2) {
                    versionName = "1.0";
                }
                RateUsDialog.Companion.show2(
                        manager,
                        "v-" + versionName,
                        RateMeAction.INSTANCE);
            }
            return Unit.INSTANCE;
        }
    }
}
