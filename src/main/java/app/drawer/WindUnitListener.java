/*
 * A dialog click handler hands the tapped row's index unchanged to the settings view model as the
 * wind speed unit, then dismisses the dialog.
 */
package app.drawer;

import android.content.DialogInterface;

/*
 * Drawer wind unit picker: stores the chosen wind speed unit.
 */
public final class WindUnitListener implements DialogInterface.OnClickListener {
    public final SettingDrawerFragment fragment;
    public final int kind;

    public WindUnitListener(SettingDrawerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().setWindSpeedUnit(which);
        dialog.dismiss();
    }
}
