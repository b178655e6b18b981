/*
 * Context-available listener that injects the settings activity exactly once. On the first
 * callback it sets the injected flag, casts the activity's component to ActivityInjector and calls
 * inject. Later callbacks do nothing.
 */
package app.ui.setting;

import com.evbebex.weather.ui.setting.SettingActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingActivityInjector implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public SettingActivityInjector(HiltActivityBase owner) {
        activity = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase activity = this.activity;
        // Setting the flag before injecting makes any repeated callback skip injection.
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) activity.generatedComponent();
            SettingActivity settingActivity = (SettingActivity) activity;
            activityInjector.inject();
        }
    }
}
