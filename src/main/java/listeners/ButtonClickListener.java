/*
 * Closes the located-city confirmation sheet on click. The kind is stored, but onClick ignores it,
 * so every kind dismisses the sheet.
 */
package listeners;

import android.view.View;

import app.drawer.LocationConfirmDialog;

/* The located-city sheet's cancel button (kind 1): closes the sheet. */
public final class ButtonClickListener implements View.OnClickListener {
    public final LocationConfirmDialog dialog;
    public final int kind;

    public ButtonClickListener(LocationConfirmDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
