/*
 * Shared checkbox listener with no state of its own. Each change stores the checked state under
 * the "K_D_SHOW" key in the app preferences.
 */
package ui.common;

import android.widget.CompoundButton;

import app.display.PreferenceHelper;

import kotlin.reflect.KProperty;

import settings.AppSettings;

public final class ShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    public static final ShowAgainListener INSTANCE = new ShowAgainListener();
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        KProperty<Object>[] propertyDelegates = DefaultLocationDialog.propertyDelegates;
        AppSettings settings = AppSettings.INSTANCE;
        PreferenceHelper.putBoolean(AppSettings.prefs, "K_D_SHOW", isChecked);
    }
}
