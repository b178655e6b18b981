package app.ui.setting;

import com.evbebex.weather.ui.setting.SettingActivity;

import contextaware.ContextAvailableListener;

public final class SettingActivityInjector implements ContextAvailableListener {
    public final HiltActivityBase activity;

    public SettingActivityInjector(HiltActivityBase owner) {
        activity = owner;
    }

    @Override
    public final void onContextAvailable() {
        HiltActivityBase activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) activity.generatedComponent();
            SettingActivity settingActivity = (SettingActivity) activity;
            activityInjector.inject();
        }
    }
}
