/*
 * No-argument callback that stores its text through AppSettings.setValue and then queues a remote
 * update through ErrorLogger.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.widget2.ErrorLogger;
import settings.AppSettings;

public final class SaveSettingAction extends Lambda implements Function0 {
    public final SettingDrawerFragment owner;
    public final String text;

    public SaveSettingAction(SettingDrawerFragment settingDrawerFragment, String str) {
        super(0);
        this.owner = settingDrawerFragment;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        SettingDrawerFragment settingDrawerFragment = this.owner;
        settingDrawerFragment.getViewModel();
        // The value is stored first, so the remote update is queued only after the new setting is
        // in place.
        AppSettings.setValue(this.text);
        // Default-argument call: mask 3 keeps the defaults of both flags.
        ErrorLogger.enqueueRemoteUpdate(ErrorLogger.INSTANCE, false, false, 3);
        return Unit.INSTANCE;
    }
}
