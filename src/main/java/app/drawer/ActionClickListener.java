/*
 * Dispatches a view click by the kind code given at construction. Kind 0 flips a CityMenuAdapter's
 * expanded flag and redraws it, kind 1 runs a LocationConfirmDialog's dismiss callback and closes
 * the sheet, and any other kind dismisses a WidgetTipsDialog. The target must have the type that
 * matches its kind, or the cast throws ClassCastException.
 */
package app.drawer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CityMenuAdapter cityMenuAdapter = (CityMenuAdapter) this.target;
                cityMenuAdapter.setExpanded(!cityMenuAdapter.isExpanded());
                // Rebinds the rows so the toggled expanded state shows. Without it the list keeps
                // its old layout.
                cityMenuAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                LocationConfirmDialog dialog = (LocationConfirmDialog) this.target;
                LocationConfirmDialog.Companion companion = LocationConfirmDialog.Companion;
                try {
                    // throws for the uninitialized analytics property, so the catch block always runs
                    com.bumptech.glide.manager.b_2.w("firebaseAnalytics");
                    throw null;
                } catch (Exception unused) {
                    // The callback runs before the sheet is dismissed. A null callback skips
                    // straight to dismiss.
                    Function0<Unit> function0 = dialog.onDismissCallback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
            }
            default: {
                WidgetTipsDialog widgetTipsDialog = (WidgetTipsDialog) this.target;
                WidgetTipsDialog.Companion companion = WidgetTipsDialog.Companion;
                widgetTipsDialog.dismiss();
                break;
            }
        }
    }
}
