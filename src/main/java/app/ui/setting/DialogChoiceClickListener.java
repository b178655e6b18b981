/*
 * Click listener for SettingFragment's single-choice dialogs. When actionId is 0, it saves the
 * tapped item index as the wind speed unit. Any other actionId saves the temperature unit instead.
 * In both cases the dialog is dismissed afterwards.
 */
package app.ui.setting;

import android.content.DialogInterface;

public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final SettingFragment owner;

    public DialogChoiceClickListener(SettingFragment settingFragment, int index) {
        super();
        this.actionId = index;
        this.owner = settingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionId) {
            case 0: {
                SettingFragment settingFragment = this.owner;
                com.bumptech.glide.manager.b_2.n(settingFragment, "this$0");
                // The index is passed through unchanged, so the dialog's item order must match the
                // wind unit codes.
                settingFragment.getViewModel().setWindSpeedUnit(which);
                dialog.dismiss();
                return;
            }
            default: {
                SettingFragment settingFragment = this.owner;
                com.bumptech.glide.manager.b_2.n(settingFragment, "this$0");
                // Index 0 maps to 0 and every other index maps to 1. For example, index 2 still
                // saves 1, so at most two temperature codes can result.
                settingFragment.getViewModel().setTemperatureUnit(which == 0 ? 0 : 1);
                dialog.dismiss();
                return;
            }
        }
    }
}
