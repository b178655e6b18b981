/*
 * Stand-in for a Google Mobile Ads internal supplier interface (one value-giving method): the AdMob
 * SDK is not served here in the version the app calls; the app implements it, nothing calls it.
 */
package com.google.android.gms.ads.internal.util;

public interface zzbt {
    Object zza();
}
