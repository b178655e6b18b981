/*
 * Dialog click listener whose type code picks the action: type 1 closes the dialog, switches a
 * consent screen to mode 2 and refreshes it with its current selection, and any other type stores
 * the clicked item index as a setting's time format.
 */
package app.drawer;

import android.content.DialogInterface;

import app.ui.setting.SettingFragment;

import ui.common.BaseFragment;

public final class ActionClickListener2 implements DialogInterface.OnClickListener {

    public final int type;
    public final BaseFragment target;

    public ActionClickListener2(BaseFragment target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.type){
            case 1:{
                // For type 1 the target must be a ConsentFragment, and for any other type a
                // SettingFragment, or this cast throws.
                ConsentFragment fragment = (ConsentFragment)this.target;
                dialogInterface.dismiss();
                fragment.mode = 2;
                fragment.update(fragment.selection);
                break;
            }
            default: {
                SettingFragment fragment = (SettingFragment)this.target;
                fragment.getViewModel().setTimeFormat(which);
                dialogInterface.dismiss();
            }
        }

    }
}
