package app.drawer;

import android.view.View;

import androidx.lifecycle.Observer;

/*
 * Drawer footer observer: kind 0 hides the remove-ads row once the user has bought premium.
 */
public final class DrawerStateObserver implements Observer<Boolean> {
    public final SettingDrawerFragment fragment;
    public final int kind;

    public DrawerStateObserver(SettingDrawerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean purchased) {
        fragment.footerBinding.lyRemoveAd.setVisibility(Boolean.TRUE.equals(purchased) ? View.GONE : View.VISIBLE);
    }
}
