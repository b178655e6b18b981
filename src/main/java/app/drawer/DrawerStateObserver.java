package app.drawer;

import android.view.View;

import androidx.lifecycle.Observer;

/*
 * Drawer footer observer: hides the remove-ads row once the user has bought premium.
 */
public final class DrawerStateObserver implements Observer<Boolean> {
    public final SettingDrawerFragment fragment;

    public DrawerStateObserver(SettingDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean purchased) {
        fragment.footerBinding.lyRemoveAd.setVisibility(Boolean.TRUE.equals(purchased) ? View.GONE : View.VISIBLE);
    }
}
