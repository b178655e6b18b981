package clicks;

import android.view.View;

import app.ui.setting.CityListDialogFragment;

/* Click listener of the city list dialog; kind 7 is its close button. */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((CityListDialogFragment) target).dismiss();
    }
}
