/*
 * Stand-in for Google Mobile Ads' InitializationStatus: the AdMob API the app calls is newer than
 * the AdMob version served here; the status handed to the init listener carries no adapters.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
