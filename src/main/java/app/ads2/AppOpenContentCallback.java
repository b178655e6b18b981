/*
 * Keeps AppOpenAdManager's static state in step with a shown app open ad: showing sets
 * isShowingAd, and dismissal clears the ad and that flag and then asks the manager to load the
 * next one.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {

    public final AppOpenAdManager manager = AppOpenAdManager.INSTANCE;

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        manager.loadAd();

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        com.bumptech.glide.manager.b_2.n(adError, "adError");

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenAdManager.isShowingAd = true;

    }

}
