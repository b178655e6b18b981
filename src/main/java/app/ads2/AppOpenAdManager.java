/*
 * Loads app open ads through the Google Mobile Ads SDK and decides whether one may be shown,
 * keeping all state in static fields shared with AppOpenContentCallback and AppOpenRetryCallback.
 * loadAd does nothing while a load is running or a fresh ad is held. A failed load posts message 0
 * to handler, whose callback counts attempts and calls loadAd again while fewer than three are
 * counted.
 */
package app.ads2;

import android.content.res.Configuration;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evbebex.weather.App;

import java.util.Date;

import ads.AdConfig;
import settings.AppSettings;
import utils.ViewUtils;

public final class AppOpenAdManager {

    public static AppOpenAd appOpenAd = null;
    public static boolean isShowingAd = false;
    public static boolean isLoading = false;
    /**
     * AppOpenRetryCallback increments this on each retry message and calls loadAd only while it is
     * below 3, so a first failure is followed by at most two more loads.
     */
    public static int loadAttempts = 0;

    public static Handler handler = new Handler(AppOpenRetryCallback.INSTANCE);

    public static long loadTime = 0;

    public static final AppOpenAdManager INSTANCE = new AppOpenAdManager();


    /**
     * Premium users never qualify; others qualify through checkInstallAge with 72 or a launcher
     * count of at least 7, so a count of 7 passes and 6 alone does not.
     */
    public final boolean shouldShowAd() {
        return !AdConfig.isPremium() && (ViewUtils.checkInstallAge(App.Companion.getInstance(), 72L) || AppSettings.prefs.getInt("KEY_MAIN_LAUNCHER_COUNT", 0) >= 7);
    }

    public final void loadAd() {
        try {
            if (isLoading || isAdAvailable()) return;
            AdRequest request = new AdRequest.Builder().build();
            int orientation = Configuration.ORIENTATION_PORTRAIT;
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(AppOpenAd appOpenAd) {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    com.bumptech.glide.manager.b_2.n(loadAdError, "p0");
                    super.onAdFailedToLoad(loadAdError);
                    // retry after ten seconds
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 10000L);

                }
            };

            AppOpenAd.load(App.Companion.getInstance(), "ca-app-pub-0000000000000000/0000000000", request, orientation, loadCallback);
        } catch (Exception e) {

        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }

    public final boolean isAdAvailable() {
        // Four hours is 4 × 3,600,000 = 14,400,000 ms; an older ad, or one whose loadTime is still
        // 0, counts as unavailable.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = new Date().getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

}
