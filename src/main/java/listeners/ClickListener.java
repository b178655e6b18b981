package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.drawer.LocationConfirmDialog;

/*
 * Dialog buttons, picked by kind: 4 the located-city sheet's change button (runs the sheet's callback,
 * the city search, then closes it), 5 the background-location tip's "no" button (closes the tip).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 4) {
            LocationConfirmDialog dialog = (LocationConfirmDialog) target;
            if (dialog.onDismissCallback != null) {
                dialog.onDismissCallback.invoke();
            }
            dialog.dismiss();
            return;
        }
        ((DialogFragment) target).dismiss();
    }
}
