/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: the AdMob API the app calls is newer
 * than the AdMob version served here; every callback does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
