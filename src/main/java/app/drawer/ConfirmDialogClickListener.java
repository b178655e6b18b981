/*
 * Dialog button handler for two fragments, where the constructor's int picks the behaviour. Kind 0
 * treats the owner as a ConsentFragment: it posts bus event 4, dismisses the dialog and calls
 * proceed(true). Any other kind treats the owner as a LocationManagerFragment: it closes its host
 * and cancels the dialog.
 */
package app.drawer;

import android.content.DialogInterface;

import app.bus.RxBus;
import ui.common.BaseFragment;
import events.BusEvent;
import app.ui.LocationManagerFragment;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseFragment owner;

    public ConfirmDialogClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.owner = baseFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The owner's class must fit the kind, or the cast in that branch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ConsentFragment consentFragment = (ConsentFragment) this.owner;
                RxBus.subject.onNext(new BusEvent(4));
                // The dialog is dismissed before proceed(true) runs, so the consent flow goes on
                // with the dialog already closed.
                dialogInterface.dismiss();
                consentFragment.proceed(true);
                return;
            default:
                LocationManagerFragment locationManagerFragment = (LocationManagerFragment) this.owner;
                locationManagerFragment.closeHost();
                dialogInterface.cancel();
                return;
        }
    }
}
