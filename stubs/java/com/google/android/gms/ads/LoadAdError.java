/*
 * Stand-in for Google Mobile Ads' LoadAdError: the AdMob API the app calls is newer than the AdMob
 * version served here; the stand-in's loads report "no fill" with it.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
