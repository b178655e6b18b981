/*
 * Stand-in for Google Mobile Ads' AdRequest: the AdMob API the app calls is newer than the AdMob
 * version served here; a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
