/*
 * A native ad slot: loads one AdMob native ad into its own frame and shows it; with no fill it
 * stays empty and hidden. The holder's callback hears of the result, the predicate tells whether
 * the slot may load now.
 */
package com.evbebex.ad.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.channel.weather.forecast.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.functions.Function0;

public class NativeView extends FrameLayout {
    /**
     * Values of the static loadState. Load sets LOADING, show sets LOADED and the failure listener
     * sets FAILED.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;

    /** State of the last load of any slot. */
    public static int loadState = STATE_IDLE;

    public String slotId;
    /**
     * Ad unit id handed to AdLoader.Builder on every load; change it before load to request from
     * another unit.
     */
    public String admobId = "ca-app-pub-0000000000000000/2222222222";
    public int adPosition = -1;
    private Function0<Boolean> predicate;
    private Callback callback;
    private NativeAd nativeAd;

    public NativeView(Context context) {
        this(context, null);
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slot id is the view's resource entry name, so a view declared with the id ad_home
        // gets "ad_home". A view without an id falls back to "native".
        slotId = getId() != View.NO_ID ? getResources().getResourceEntryName(getId()) : "native";
        // Hidden from the start, so an empty slot takes no space until show makes it visible.
        setVisibility(View.GONE);
    }

    public void setPredicate(Function0<Boolean> predicate) {
        this.predicate = predicate;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load() {
        // A predicate that returns false cancels the load before any request is made. With no
        // predicate set, every call loads.
        if (predicate != null && !predicate.invoke()) return;
        // Set before the request goes out. The field is static, so it reflects whichever slot
        // loaded last.
        loadState = STATE_LOADING;
        // Each call builds a fresh loader and request. A delivered ad goes to show, and a failure
        // goes to the listener below.
        new AdLoader.Builder(getContext(), admobId)
                .forNativeAd(this::show)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // On failure the slot hides. The callback then hears onAdFailedToLoad
                        // followed by onAdFailed, so an owner may override either one.
                        loadState = STATE_FAILED;
                        setVisibility(View.GONE);
                        if (callback != null) {
                            callback.onAdFailedToLoad();
                            callback.onAdFailed();
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reload and both loadAd forms go straight to load, so each of them obeys the predicate.
     */
    public void reload() {
        load();
    }

    /** The add page preloads through the slot's loader: the slot itself. */
    public NativeView getAdManager() {
        return this;
    }

    /** Off while the add page preloads the slot out of sight. */
    public boolean enabled = true;

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True while the active network is connected or connecting; false when there is no active
        // network.
        return info != null && info.isConnectedOrConnecting();
    }

    public void loadAd(boolean force) {
        load();
    }

    public void loadAd() {
        load();
    }

    public void destroyAd() {
        destroy();
    }

    /**
     * Releases the held ad and empties the frame, but leaves visibility as it is. A second call is
     * harmless because nativeAd is then null.
     */
    public void destroy() {
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
        removeAllViews();
    }

    private void show(NativeAd ad) {
        // Releases any ad shown before, so a slot never holds two ads at once.
        destroy();
        nativeAd = ad;
        loadState = STATE_LOADED;
        // Inflated unattached, so the view is added exactly once, by addView below, after its
        // texts are filled.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.ad_admob_big, this, false);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView action = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        action.setText(ad.getCallToAction());
        // The asset views are registered with the NativeAdView before setNativeAd, so the SDK
        // knows which views show the headline, body and call to action.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(action);
        adView.setNativeAd(ad);
        addView(adView);
        // Made visible only once the ad view is in place; onAdLoaded follows, so the owner sees a
        // shown slot.
        setVisibility(View.VISIBLE);
        if (callback != null) callback.onAdLoaded();
    }

    /** What the slot's owner hears; each has an empty default. */
    public interface Callback {
        default void onAdLoaded() {
        }

        default void onAdFailed() {
        }

        default void onAdFailedToLoad() {
        }

        default void onAdClosed() {
        }

        default void onAdReloadRequest() {
        }

        default void onShowPremium() {
        }
    }
}
