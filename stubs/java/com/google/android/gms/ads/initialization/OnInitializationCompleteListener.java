/*
 * Stand-in for Google Mobile Ads' OnInitializationCompleteListener: the AdMob API the app calls is
 * newer than the AdMob version served here.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
