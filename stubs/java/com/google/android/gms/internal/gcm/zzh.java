/*
 * Stand-in for play-services-gcm's internal constructor-access marker (play-services-gcm is not
 * served): only its type is passed, to reach zzi's private constructor.
 */
package com.google.android.gms.internal.gcm;

final class zzh {
}
