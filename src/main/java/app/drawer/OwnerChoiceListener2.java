/*
 * Applies a pick from a single-choice dialog on a UnitSettingDialogFragment, then dismisses the
 * dialog. Kind 0 stores the position as the precipitation unit, and any other kind stores it as
 * the time format.
 */
package app.drawer;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

public final class OwnerChoiceListener2 implements DialogInterface.OnClickListener {
    public final UnitSettingDialogFragment owner;
    public final int kind;

    public OwnerChoiceListener2(UnitSettingDialogFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                UnitSettingDialogFragment unitSettingDialogFragment = owner;
                KProperty<Object>[] properties = UnitSettingDialogFragment.BINDING_PROPERTIES;
                // The position is passed unchanged, so the order of the dialog's items decides
                // which code each entry stores.
                unitSettingDialogFragment.getViewModel().setPrecipitationUnit(i);
                dialogInterface.dismiss();
                break;
            }
            default: {
                UnitSettingDialogFragment unitSettingDialogFragment = owner;
                KProperty<Object>[] properties = UnitSettingDialogFragment.BINDING_PROPERTIES;
                unitSettingDialogFragment.getViewModel().setTimeFormat(i);
                // Unlike the time-format branch in FragmentChoiceListener, which cancels, this
                // branch dismisses.
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
