package app.weather.holders;

import android.content.DialogInterface;

import settings.AppSettings;

/* The unit pickers of the hourly card: the chosen row becomes the precipitation or wind speed unit. */
public final class UnitClickListeners implements DialogInterface.OnClickListener {
    public static final UnitClickListeners precipitation = new UnitClickListeners(0);
    public static final UnitClickListeners windSpeed = new UnitClickListeners(1);

    public final int kind;

    private UnitClickListeners(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 0) {
            AppSettings.setPrecipFormat(which);
        } else {
            AppSettings.setWindUnit(which);
        }
        dialogInterface.dismiss();
    }
}
