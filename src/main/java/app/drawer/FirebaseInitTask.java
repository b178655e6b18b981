/*
 * Zero-argument task for the main screen that handles failed analytics setup by flagging analytics
 * as unavailable on one activity, then runs the app initializer with the other.
 */
package app.drawer;

import app.display.AppInitializer;

import com.evbebex.weather.ui.home.MainActivity;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirebaseInitTask extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity mainActivity;
    public final MainActivity activity;

    public FirebaseInitTask(MainActivity activity,MainActivity mainActivity) {
        super(0);
        this.activity = activity;
        this.mainActivity = mainActivity;
    }
    @Override
    public final Unit invoke() {
        try {
            // The analytics instance is never set, so this always fails.
            throw new UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized");
        } catch (Exception e) {
            // The flag goes on activity and initialization uses mainActivity; the constructor
            // takes them in that order, so swapped arguments swap their roles.
            activity.analyticsUnavailable = true;
            AppInitializer.INSTANCE.initialize(mainActivity);
        }
        return Unit.INSTANCE;
    }
}
