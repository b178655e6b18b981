/*
 * Dialog click listener for the settings drawer: type 0 saves the clicked item index as the time
 * format, and any other type saves it as the date format, after which the dialog closes.
 */
package app.drawer;

import android.content.DialogInterface;

public final class SettingsOptionClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final SettingDrawerFragment settings;

    public SettingsOptionClickListener(SettingDrawerFragment settings, int type) {
        this.type = type;
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.type){
            case 0:{
                SettingDrawerFragment fragment = this.settings;
                // which is the position of the clicked choice, so picking the second option saves
                // 1.
                fragment.getViewModel().setTimeFormat(which);
                dialogInterface.dismiss();
                break;
            }
            default: {
                SettingDrawerFragment fragment = this.settings;
                fragment.getViewModel().setDateFormat(which);
                dialogInterface.dismiss();
            }
        }
    }
}
