/*
 * The app's merged delayed runnable, chosen by kind: 5 redraws the placed widgets from the cached
 * weather a few seconds after App starts; 8 leaves the consent screen once locating has finished.
 * Each kind casts target to the type it expects. Any other kind throws IllegalArgumentException when
 * run; the ad cards post kinds 9 and 10 when their ad view asks for a reload.
 */
package app.ui.tasks;

import com.evbebex.weather.App;

import app.drawer.ConsentFragment;
import app.widget2.ErrorLogger;

public final class DelayedTaskRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DelayedTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ErrorLogger.INSTANCE.refreshWidgets((App) target);
                return;
            case 8:
                ConsentFragment fragment = (ConsentFragment) target;
                if (fragment.isAdded()) {
                    fragment.proceed(false);
                }
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
