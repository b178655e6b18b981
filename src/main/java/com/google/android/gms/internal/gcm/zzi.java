/*
 * Builds executors that callers cannot reconfigure: a fixed-size pool whose idle threads exit, and
 * a single-thread scheduler.
 */
package com.google.android.gms.internal.gcm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class zzi implements zzf {
    @Override
    public final ExecutorService zzd(int i, ThreadFactory threadFactory, int i2) {
        // Core and maximum pool sizes are both i. With an unbounded queue, extra tasks wait
        // instead of adding threads; for example, i = 1 runs tasks one at a time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads exit after 60 idle seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final ScheduledExecutorService zze(int i, ThreadFactory threadFactory, int i2) {
        // The pool size is fixed at one; i and i2 are ignored.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }

    private zzi() {
    }

    public zzi(zzh unused) {
        this();
    }

    @Override
    public final ExecutorService zzd(ThreadFactory threadFactory, int i) {
        return zzd(1, threadFactory, 9);
    }
}
