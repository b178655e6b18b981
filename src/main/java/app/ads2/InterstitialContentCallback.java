/*
 * Handles the end of a shown interstitial for InterstitialAdManager's static state. On dismissal
 * it drops the used ad, starts the next load inline with the same checks and steps as
 * InterstitialAdManager.loadAd, and then reports false to the stored completion; on a failed show
 * it drops the ad and reports false without loading.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialContentCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAdManager.interstitialAd = null;
        try {
            if (!InterstitialAdManager.isAdShowing && !InterstitialAdManager.isPremium) {
                Context context = InterstitialAdManager.context;
                if (context != null) {
                    InterstitialAdManager.isLoading = true;
                    InterstitialAdManager.interstitialAd = null;
                    AdRequest request = new AdRequest.Builder().build();

                    AdRequest adRequest = request;

                    InterstitialAd.load(context, "ca-app-pub-0000000000000000/1111111111", adRequest,
                            new InterstitialLoadCallback());
                }
            }
        } catch (Throwable ignore) {
        }

        // The completion runs after the new load has been requested and receives false here too.
        Function1<? super Boolean, Unit> runnable = InterstitialAdManager.onComplete;
        if (runnable != null) runnable.invoke(false);
        InterstitialAdManager.onComplete = null;
    }


    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        com.bumptech.glide.manager.b_2.n(adError, "adError");
        InterstitialAdManager.interstitialAd = null;
        Function1<? super Boolean, Unit> runnable = InterstitialAdManager.onComplete;
        // onComplete is cleared before the call, so a completion stored by a showAd made from
        // inside runnable is kept.
        InterstitialAdManager.onComplete = null;
        if (runnable != null) runnable.invoke(false);
    }

    @Override
    public final void onAdShowedFullScreenContent() {


    }
}
