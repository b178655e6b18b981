package app.ads2;

import android.os.Handler;
import android.os.Message;

// Retries loading the app open ad after a failed load, up to three attempts.
public final class AppOpenRetryCallback implements Handler.Callback {
    public static final AppOpenRetryCallback INSTANCE = new AppOpenRetryCallback();
    @Override
    public final boolean handleMessage(Message it) {
        AppOpenAdManager appOpenAdManager = AppOpenAdManager.INSTANCE;
        com.bumptech.glide.manager.b_2.n(it, "it");
        AppOpenAdManager appOpenAdManager2 = AppOpenAdManager.INSTANCE;
        AppOpenAdManager.loadAttempts++;
        if (AppOpenAdManager.loadAttempts < 3) {
            AppOpenAdManager.INSTANCE.loadAd();
        }
        return true;
    }
}
