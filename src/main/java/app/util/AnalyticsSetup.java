package app.util;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

/* Turns analytics collection on for the app. */
public final class AnalyticsSetup {
    public static void init(Context context) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
    }
}
