/*
 * Passes ad callbacks on to the owning NativeAdHolder; impression, click, close and load callbacks
 * do nothing. A load failure clears the holder's adRequested flag.
 */
package ads.cache;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.events.AdClickedEvent;

public final class AdLoadListener extends AdListener {

    public final NativeAdHolder owner;

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        this.owner.adRequested = false;
    }

    @Override
    public final void onAdOpened() {
        // On open, the current ad is dropped and the holder is enabled before scheduling the
        // AdClickedEvent. It then calls loadAd(true), so the reload runs with these fields already
        // reset.
        NativeAdHolder holder = this.owner;
        holder.nativeAd = null;
        holder.enabled = true;
        holder.scheduleRetry(new AdClickedEvent(
                holder.placementId,
                holder.admobId
        ));
        this.owner.loadAd(true);
    }

    public AdLoadListener(NativeAdHolder holder) {
        super();
        this.owner = holder;
    }

}
