/*
 * One click handler serves two dialogs: the kind given at construction picks which view model
 * setter gets the tapped row's index, and the dialog closes after either.
 */
package app.drawer;

import android.content.DialogInterface;

/*
 * Drawer unit pickers: kind 0 stores the precipitation unit, kind 1 the visibility unit.
 */
public final class UnitChoiceListener implements DialogInterface.OnClickListener {
    public final SettingDrawerFragment fragment;
    public final int kind;

    public UnitChoiceListener(SettingDrawerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0, not only 1, goes to the distance setter.
        if (kind == 0) {
            fragment.getViewModel().setPrecipitationUnit(which);
        } else {
            fragment.getViewModel().setDistanceUnit(which);
        }
        dialog.dismiss();
    }
}
