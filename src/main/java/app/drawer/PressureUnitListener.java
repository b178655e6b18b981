/*
 * A dialog click handler passes the tapped row's index straight to the settings view model as the
 * pressure unit, then dismisses the dialog.
 */
package app.drawer;

import android.content.DialogInterface;

/*
 * Drawer pressure unit picker: stores the chosen pressure unit.
 */
public final class PressureUnitListener implements DialogInterface.OnClickListener {
    public final SettingDrawerFragment fragment;
    public final int kind;

    public PressureUnitListener(SettingDrawerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The row index is not translated, so the dialog's row order must match the unit codes the
        // view model expects.
        fragment.getViewModel().setPressureUnit(which);
        dialog.dismiss();
    }
}
