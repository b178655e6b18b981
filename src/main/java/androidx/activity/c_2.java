/*
 * The app's merged delayed runnable, chosen by kind: 5 redraws the placed widgets from the cached
 * weather a few seconds after App starts; 8 leaves the consent screen once locating has finished.
 * Each kind casts target to the type it expects.
 */
package androidx.activity;

import com.evbebex.weather.App;

import app.drawer.ConsentFragment;
import app.widget2.ErrorLogger;

public final class c_2 implements Runnable {
    private final Object target;
    private final int kind;

    public c_2(Object target, int kind) {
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
