/*
 * Records the outcome of an interstitial load in InterstitialAdManager's static fields: success
 * stores the ad and its load time, failure clears the ad, and both end the loading state so
 * preloadAd may try again.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdManager.interstitialAd = interstitialAd;
        InterstitialAdManager.isLoading = false;
        InterstitialAdManager.lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        com.bumptech.glide.manager.b_2.n(adError, "adError");

        InterstitialAdManager.isLoading = false;
        InterstitialAdManager.interstitialAd = null;
    }
}
