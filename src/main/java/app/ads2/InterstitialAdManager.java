/*
 * Shows interstitial ads under launch-count and time-gap rules and keeps one preloaded, with all
 * state in static fields that InterstitialContentCallback and InterstitialLoadCallback also read
 * and write. Callers go through showAd, which stores their completion in onComplete and either
 * shows the held ad or reports false at once and starts a preload. After a show, the content
 * callback clears the ad, starts the next load and calls onComplete. The application context must
 * be set by a first showAd before any load can run.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import ads.AdConfig;
import kotlin.jvm.functions.Function1;
import settings.AppSettings;
import utils.ViewUtils;

@SuppressLint("StaticFieldLeak")
public final class InterstitialAdManager {
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static InterstitialAd interstitialAd = null;
    public static boolean isLoading = false;
    public static long lastShowTime = 0;
    public static long lastLoadTime = 0;
    public static boolean wasShown = false;
    public static Context context = null;

    /**
     * Holds the single pending completion; a new showAd replaces it without invoking the old one.
     */
    public static Function1<? super Boolean, Unit> onComplete = null;
    public static boolean isAdShowing = false;
    public static boolean isPremium = false;


    public interface OnAdDismissCallback {
        void onAdDismiss();
    }

    public static void showAd(Activity activity, OnAdDismissCallback callback) {
        showAd(activity, shown -> {
            callback.onAdDismiss();
            return Unit.INSTANCE;
        });
    }

    public static void show(Activity activity, Function1<? super Boolean, Unit> complete) {
        showAd(activity, complete);
    }

    public static void showInterstitial(Activity activity, Function1<? super Boolean, Unit> complete) {
        showAd(activity, complete);
    }

    public static void showAd(Activity activity, Function1<? super Boolean, Unit> complete) {
        if (context == null) context = activity.getApplicationContext();
        try {
            // A destroyed activity ends the call here, before complete is stored or invoked.
            if (activity.isDestroyed()) return;
        } catch (Exception ignored) {
        }
        onComplete = complete;
        boolean canShow = INSTANCE.canShowAd(false);

        if (!canShow) {
            INSTANCE.preloadAd();
            Function1<? super Boolean, Unit> runnable = onComplete;
            if (runnable != null) runnable.invoke(false);
            onComplete = null;
        } else {
            try {
                InterstitialAd interstitial = interstitialAd;

                if (interstitial != null) {

                    InterstitialContentCallback contentCallback = new InterstitialContentCallback();

                    interstitial.setFullScreenContentCallback(contentCallback);
                    // Both marks are set before show, so an attempt that then fails to show still
                    // counts for the wasShown and interval rules.
                    wasShown = true;
                    lastShowTime = System.currentTimeMillis();
                    interstitialAd.show(activity);
                } else {
                    Function1<? super Boolean, Unit> runnable = onComplete;
                    if (runnable != null) runnable.invoke(false);
                    onComplete = null;
                }
            } catch (Throwable e) {
                Function1<? super Boolean, Unit> runnable = onComplete;
                if (runnable != null) runnable.invoke(false);
                onComplete = null;
            }

        }

    }

    /**
     * With simpleCheck true the availability test is skipped, so preloadAd can ask whether the
     * rules would allow a show before an ad exists. Example: with the last show 4 minutes ago the
     * gap is 240,000 ms, which fails the 5-minute limit of 300,000 but passes the 3-minute limit
     * of 180,000; with lastShowTime still 0 the gap is the whole epoch time and passes.
     */
    public final boolean canShowAd(boolean simpleCheck) {
        boolean canShow = true;
        if (isAdShowing || isPremium || AdConfig.isPremium())
            canShow = false;
        else {
            if (context == null) canShow = false;
            else if (AppSettings.prefs.getInt("KEY_MAIN_LAUNCHER_COUNT", 0) > 1) {
                canShow = true;
                // during the first launches only one ad is shown, later a minimum interval applies
                if (ViewUtils.checkAppAge(context, 24) &&
                        AppSettings.prefs.getInt("KEY_MAIN_LAUNCHER_COUNT", 0) <= 9) {
                    canShow = !wasShown && (simpleCheck || isAdAvailable());

                } else if (ViewUtils.checkAppAge(context, 72)) {
                    canShow = System.currentTimeMillis() - lastShowTime > TimeUnit.MINUTES.toMillis(5) &&
                            (simpleCheck || isAdAvailable());
                } else {

                    canShow = System.currentTimeMillis() - lastShowTime > TimeUnit.MINUTES.toMillis(3) && (simpleCheck || isAdAvailable());
                }
            } else canShow = false;

        }


        return canShow;
    }

    public final boolean isAdAvailable() {
        return interstitialAd != null && wasLoadTimeLessThanNHoursAgo(2);
    }

    private final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = new Date().getTime() - lastLoadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }


    public final void loadAd() {
        try {
            if (isAdShowing || isPremium)
                return;
            if (context == null) return;
            // isLoading stays true until InterstitialLoadCallback reports success or failure,
            // which keeps preloadAd from starting a second request.
            isLoading = true;
            interstitialAd = null;
            AdRequest request = new AdRequest.Builder().build();

            AdRequest adRequest = request;

            InterstitialAd.load(context, "ca-app-pub-0000000000000000/1111111111", adRequest,
                    new InterstitialLoadCallback());

        } catch (Throwable ignore) {
        }

    }

    /**
     * Starts a load only when the show rules allow an ad apart from its availability, no request
     * is running and no fresh ad is held; errors are printed, not thrown.
     */
    public final void preloadAd() {
        try {
            boolean canLoad = false;
            if (canShowAd(true)) {
                canLoad = !isLoading && !isAdAvailable();
                if (canLoad) loadAd();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
