/*
 * Dialog click handler shared through the static instance: choice 0 stores temperature unit 0, any
 * other choice stores 1, and then the dialog is dismissed.
 */
package app.weather.holders;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;
import settings.AppSettings;

public final class UnitDialogClickListener implements DialogInterface.OnClickListener {
    public static final UnitDialogClickListener instance = new UnitDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppSettings instance = AppSettings.INSTANCE;
        AppSettings.setTempUnit(i == 0 ? 0 : 1);
        dialogInterface.dismiss();
    }
}
