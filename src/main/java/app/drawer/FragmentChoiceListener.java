/*
 * Applies a pick from a single-choice dialog by writing the clicked position i into a settings
 * view model, chosen by kind. Kind 0 sets the wind speed unit and kind 1 the pressure unit, both
 * on a UnitSettingDialogFragment. Any other kind sets the time format on a SettingDrawerFragment.
 * The fragment must match the cast for its kind.
 */
package app.drawer;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

public final class FragmentChoiceListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentChoiceListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                UnitSettingDialogFragment unitSettingDialogFragment = (UnitSettingDialogFragment) this.fragment;
                KProperty<Object>[] properties = UnitSettingDialogFragment.BINDING_PROPERTIES;
                // The position is stored unchanged as the unit code, so the order of the list
                // items must match the view model's codes.
                unitSettingDialogFragment.getViewModel().setWindSpeedUnit(i);
                dialogInterface.dismiss();
                break;
            }
            case 1: {
                UnitSettingDialogFragment unitSettingDialogFragment = (UnitSettingDialogFragment) this.fragment;
                KProperty<Object>[] properties = UnitSettingDialogFragment.BINDING_PROPERTIES;
                unitSettingDialogFragment.getViewModel().setPressureUnit(i);
                dialogInterface.dismiss();
                break;
            }
            default: {
                SettingDrawerFragment settingDrawerFragment = (SettingDrawerFragment) this.fragment;
                settingDrawerFragment.getViewModel().setTimeFormat(i);
                // This branch cancels rather than dismisses, so any cancel listener on the dialog
                // also runs.
                dialogInterface.cancel();
                break;
            }
        }
    }
}
