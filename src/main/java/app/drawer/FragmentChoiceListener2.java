/*
 * Applies a pick from a single-choice dialog by kind, then closes the dialog. Kind 0 sets the
 * temperature unit on a SettingDrawerFragment's view model, and any other kind sets the date
 * format on a UnitSettingDialogFragment's view model.
 */
package app.drawer;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

public final class FragmentChoiceListener2 implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentChoiceListener2(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                SettingDrawerFragment settingDrawerFragment = (SettingDrawerFragment) this.fragment;
                // Collapses the position to two codes: position 0 stays 0, and any other position,
                // such as 2, becomes 1.
                settingDrawerFragment.getViewModel().setTemperatureUnit(i != 0 ? 1 : 0);
                dialogInterface.cancel();
                break;
            }
            default: {
                UnitSettingDialogFragment unitSettingDialogFragment = (UnitSettingDialogFragment) this.fragment;
                KProperty<Object>[] properties = UnitSettingDialogFragment.BINDING_PROPERTIES;
                unitSettingDialogFragment.getViewModel().setDateFormat(i);
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
