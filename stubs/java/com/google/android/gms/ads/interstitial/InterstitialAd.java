/*
 * Stand-in for Google Mobile Ads' InterstitialAd: the AdMob API the app calls is newer than the
 * AdMob version served here; a load hands back a plain ad object on the main thread, and show()
 * puts nothing on screen: it reports the ad shown and then dismissed, so the app goes on.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (cb == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(cb::onAdShowedFullScreenContent);
        main.post(cb::onAdDismissedFullScreenContent);
    }
}
