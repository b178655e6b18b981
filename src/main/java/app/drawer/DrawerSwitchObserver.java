package app.drawer;

import androidx.lifecycle.Observer;

/*
 * Drawer footer observer: kind 0 shows the notification setting on its switch.
 */
public final class DrawerSwitchObserver implements Observer<Boolean> {
    public final SettingDrawerFragment fragment;
    public final int kind;

    public DrawerSwitchObserver(SettingDrawerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean enabled) {
        fragment.footerBinding.switchNotification.setChecked(Boolean.TRUE.equals(enabled));
    }
}
