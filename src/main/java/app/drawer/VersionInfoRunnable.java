/*
 * Runnable for MainActivity whose kind selects the job. Kind 0 resets the activity's
 * backPressedOnce flag. Any other kind shows the rate-us dialog with a label built from the app's
 * version name.
 */
package app.drawer;

import androidx.fragment.app.FragmentManager;

import com.evbebex.weather.ui.home.MainActivity;

import app.ratedialog.RateUsDialog;

public final class VersionInfoRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public VersionInfoRunnable(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                MainActivity.Companion companion = MainActivity.Companion;
                mainActivity.backPressedOnce = false;
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                MainActivity.Companion companion = MainActivity.Companion;
                RateUsDialog.Companion rateCompanion = RateUsDialog.Companion;
                FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                // The label is "v-" followed by the version name. For example, versionName 2.3
                // gives "v-2.3", and a failed lookup gives "v-1.0".
                StringBuilder builder = new StringBuilder().append("v-");
                String str;
                try {
                    // getPackageInfo throws NameNotFoundException when the package cannot be
                    // found. The catch handles that and any other failure by using "1.0".
                    str = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName;
                } catch (Exception unused) {
                    str = "1.0";
                }
                // The dialog gets the activity's fragment manager, the version label and
                // RateMeFlagTrue.INSTANCE.
                RateUsDialog.Companion.show2(supportFragmentManager, builder.append(str).toString(), RateMeFlagTrue.INSTANCE);
                return;
            }
        }
    }
}
