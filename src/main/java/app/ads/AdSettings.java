/*
 * App-wide ad settings: whether ads are off (premium bought), and the handler that follows that
 * state for the ad managers.
 */
package app.ads;

import androidx.lifecycle.Observer;

import billing.BillingStatus;

public final class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    public static AdSettings get() {
        return INSTANCE;
    }

    public static boolean isAdFree() {
        return BillingStatus.isPurchased();
    }

    public void setHandler(Observer<? super Boolean> handler) {
        BillingStatus.liveData().observeForever(handler);
    }
}
