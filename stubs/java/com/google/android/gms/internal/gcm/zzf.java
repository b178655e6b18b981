/*
 * Stand-in for play-services-gcm's internal executor factory interface (play-services-gcm is not
 * served): makes the pools the gcm code runs its work on.
 */
package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

interface zzf {
    ExecutorService zzd(int threads, ThreadFactory threadFactory, int priority);

    ScheduledExecutorService zze(int threads, ThreadFactory threadFactory, int priority);

    ExecutorService zzd(ThreadFactory threadFactory, int priority);
}
