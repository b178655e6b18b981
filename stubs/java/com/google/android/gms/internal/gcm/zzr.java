/*
 * Stand-in for play-services-gcm's internal suppressed-exception strategy (play-services-gcm is not
 * served): records that one throwable was suppressed by another.
 */
package com.google.android.gms.internal.gcm;

abstract class zzr {
    public abstract void zzd(Throwable throwable, Throwable suppressed);
}
