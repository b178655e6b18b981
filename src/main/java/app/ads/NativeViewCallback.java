/*
 * Callback bound to one NativeView, where the kind fixed at construction picks the work done in
 * a(Object). Kind 0 handles the refresh timer and may reload the ad through the view's holder. Any
 * other kind treats the argument as an AdLoadedEvent, may refresh the view, and then wires the
 * extra button.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import app.ads.events.AdLoadedEvent;
import com.channel.weather.forecast.R;
import com.evbebex.ad.view.NativeView;
import ui.listeners.NativeViewClickListener;

import ads.cache.NativeAdHolder;
import kc.f_2;

public final class NativeViewCallback implements f_2 {
    public final int kind;
    public final NativeView nativeView;

    @Override
    public final void a(Object o) {
        switch (kind) {
            case 0: {
                // Refresh timer fired: mark the view as refreshed and reload the ad if allowed
                NativeView view = this.nativeView;
                com.bumptech.glide.manager.b_2.n(view, "this$0");
                view.timerSubscription = null;
                view.refreshed = true;
                view.lastRefreshTime = System.currentTimeMillis();
                // The timer fields are reset before this check, so the view counts as refreshed
                // and gets a new lastRefreshTime even when canRefresh() declines and no load
                // starts.
                NativeAdHolder adManager = view.getAdManager();
                if (adManager.canRefresh()) {
                    adManager.refreshRequested = true;
                    adManager.loadAd(true);
                }
                return;
            }
            default: {
                NativeView view = this.nativeView;
                AdLoadedEvent event = (AdLoadedEvent) o;
                com.bumptech.glide.manager.b_2.n(view, "this$0");
                com.bumptech.glide.manager.b_2.m(event, "it");
                // Anything thrown in here, including the NullPointerException raised by throw null
                // when admobId is unset, is only logged, so control still reaches the button
                // wiring below.
                try {
                    String adUnitId = event.adUnitId;
                    String admobId = view.admobId;
                    if (admobId == null) {
                        com.bumptech.glide.manager.b_2.w("admobId");
                        throw null;
                    }
                    if (com.bumptech.glide.manager.b_2.h(adUnitId, admobId) && view.adPosition != -1) {
                        view.refreshAd();
                    }
                } catch (Exception e) {
                    Log.e("CCC", new StringBuilder("e-->").append(e.getMessage()).toString());
                }
                // Runs after every loaded event whatever the refresh outcome; a layout without
                // ad_btn_extr yields null here and gets no listener.
                View button = view.findViewById(R.id.ad_btn_extr);
                if (button != null) {
                    button.setOnClickListener(new NativeViewClickListener(view, 1));
                }
                return;
            }
        }
    }

    public NativeViewCallback(NativeView view, int kind) {
        this.kind = kind;
        this.nativeView = view;
    }
}
