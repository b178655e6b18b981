/*
 * Writes a pick from a single-choice dialog into a UnitSettingDialogFragment's view model and then
 * dismisses the dialog. Kind 0 sets the temperature unit, and any other kind sets the distance
 * unit.
 */
package app.drawer;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

public final class OwnerChoiceListener implements DialogInterface.OnClickListener {
    public final UnitSettingDialogFragment owner;
    public final int kind;

    public OwnerChoiceListener(UnitSettingDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                UnitSettingDialogFragment unitSettingDialogFragment = this.owner;
                KProperty<Object>[] properties = UnitSettingDialogFragment.BINDING_PROPERTIES;
                // Temperature keeps only two codes: position 0 gives 0, and any other position,
                // such as 1 or 3, gives 1.
                unitSettingDialogFragment.getViewModel().setTemperatureUnit(i != 0 ? 1 : 0);
                dialogInterface.dismiss();
                break;
            }
            default: {
                UnitSettingDialogFragment unitSettingDialogFragment = this.owner;
                KProperty<Object>[] properties = UnitSettingDialogFragment.BINDING_PROPERTIES;
                // The distance unit takes the raw position. UnitLabelObserver then maps codes 0, 1
                // and 2 to the km, mile and m labels.
                unitSettingDialogFragment.getViewModel().setDistanceUnit(i);
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
