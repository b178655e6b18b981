package app.drawer;

import androidx.lifecycle.Observer;

/*
 * Drawer footer observer: shows the notification setting on its switch.
 */
public final class DrawerSwitchObserver implements Observer<Boolean> {
    public final SettingDrawerFragment fragment;

    public DrawerSwitchObserver(SettingDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean enabled) {
        fragment.footerBinding.switchNotification.setChecked(Boolean.TRUE.equals(enabled));
    }
}
