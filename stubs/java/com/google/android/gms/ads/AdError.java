/*
 * Stand-in for Google Mobile Ads' AdError: the AdMob API the app calls is newer than the AdMob
 * version served here; holds a code, a message and a domain.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
