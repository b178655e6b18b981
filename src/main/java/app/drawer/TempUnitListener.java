/*
 * A dialog click handler turns the tapped row into a temperature unit code for the settings view
 * model, then cancels the dialog.
 */
package app.drawer;

import android.content.DialogInterface;

/*
 * Drawer temperature unit picker: stores Celsius (0) or Fahrenheit (1).
 */
public final class TempUnitListener implements DialogInterface.OnClickListener {
    public final SettingDrawerFragment fragment;
    public final int kind;

    public TempUnitListener(SettingDrawerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Row 0 gives 0, and every other index, 1 or any later row, becomes 1.
        fragment.getViewModel().setTemperatureUnit(which == 0 ? 0 : 1);
        // cancel rather than dismiss, so the dialog's cancel listener also runs if one is set.
        dialog.cancel();
    }
}
