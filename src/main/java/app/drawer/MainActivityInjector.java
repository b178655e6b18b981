/*
 * Context-available listener that performs the activity's one-time injection. It checks and sets
 * the owner's injected flag, then casts the component to Refreshable3 and calls refresh2.
 */
package app.drawer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjector implements OnContextAvailableListener {
    public final HiltBaseActivity owner;

    public MainActivityInjector(HiltBaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity baseActivity = this.owner;
        // Setting the flag before the call means later context events skip the refresh2 call.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((Refreshable3) baseActivity.generatedComponent()).refresh2();
        }
    }
}
