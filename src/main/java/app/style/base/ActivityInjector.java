/*
 * Listener that injects an activity's dependencies the first time its context becomes available,
 * by asking the activity for its generated component and calling injectActivity on it.
 */
package app.style.base;

import com.evbebex.weather.ui.style.StyleActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final BaseActivity activity;

    public ActivityInjector(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity activity = this.activity;
        // The injected flag keeps injection to one run per activity even if the listener fires
        // again.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ActivityInjectable injectable = (ActivityInjectable) activity.generatedComponent();
        // Fails with ClassCastException unless this is a StyleActivity.
        StyleActivity styleActivity = (StyleActivity) activity;
        injectable.injectActivity();
    }
}
