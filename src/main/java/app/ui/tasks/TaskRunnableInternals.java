/*
 * The parts of the merged runnable app.ui.tasks.TaskRunnable that use library internals (the
 * reflective activity relaunch of androidx.core's ActivityRecreator, and the idle-connection cleanup
 * loop of OkHttp's connection pool). Moved here unchanged from TaskRunnable so the rest of it can
 * build; this file stays on the left-out list.
 */
package app.ui.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import java.util.ArrayDeque;

final class TaskRunnableInternals {
    static void recreate(Activity target, boolean success) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        target.recreate();
                        success = true;
                    } else if (f_2.a() && f_2.f == null || f_2.e == null && f_2.d == null) {
                        success = false;
                    } else {
                        // Relaunch through reflection; any failure falls back to recreate()
                        try {
                            // A null token, or a null value from f_2.b, leaves success false, so
                            // the plain recreate() fallback runs.
                            Object token = f_2.c.get(target);
                            if (token != null) {
                                Object activityThread = f_2.b.get(target);

                                if (activityThread != null) {
                                    Application application = target.getApplication();
                                    f_2.a_2 callbacks = new f_2.a_2(target);
                                    // The callbacks are registered before the relaunch call. The
                                    // same application and callbacks pair is then posted in a d_2
                                    // on both the success and the failure path.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    f_2.g.post(new c_2(callbacks, token));

                                    try {
                                        // When f_2.a() is false, recreate() is called here
                                        // instead, and it still counts as success.
                                        if (f_2.a()) {
                                            f_2.f.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            target.recreate();
                                        }

                                        success = true;
                                    } catch (Throwable throwable) {
                                        // Rethrown after posting, so the outer catch swallows it,
                                        // success stays false and recreate() runs below.
                                        f_2.g.post(new d_2(application, callbacks));
                                        throw throwable;
                                    }

                                    f_2.g.post(new d_2(application, callbacks));
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    if (!success) {
                        target.recreate();
                    }
    }

    static void cleanup(Object target) {
                // Each pass removes at most one entry from pool.d. Otherwise it waits until an
                // entry could become eligible, or returns when nothing is left to watch.
                ge.f_2 pool = (ge.f_2) target;

                while (true) {
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    computed: {
                        ge.e longestIdle;
                        // The scan and the removal from pool.d both happen under the pool monitor,
                        // so code that synchronizes on pool cannot change the deque mid-decision.
                        synchronized (pool) {
                            long longestIdleDuration = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            longestIdle = null;
                            for (ge.e connection : (ArrayDeque<ge.e>) pool.d) {
                                // An entry for which pool.b(entry, now) is positive counts as in
                                // use and is never a removal candidate.
                                if (pool.b(connection, nanoTime) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                // Idle time runs from the entry's q_2 value to nanoTime; the entry
                                // idle longest becomes the removal candidate.
                                long idleDuration = nanoTime - connection.q_2;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdle = connection;
                                    longestIdleDuration = idleDuration;
                                }
                            }
                            waitNanos = pool.b;
                            // Every entry is kept while the longest idle time is below pool.b and
                            // the idle count does not exceed pool.a. Otherwise the longest-idle
                            // entry is removed below.
                            if (longestIdleDuration < waitNanos && idleCount <= pool.a) {
                                if (idleCount > 0) {
                                    // Only the remainder is waited: with pool.b at 300 000 000 ns
                                    // and the longest entry idle for 100 000 000 ns, the next scan
                                    // comes after 200 000 000 ns.
                                    waitNanos -= longestIdleDuration;
                                    break computed;
                                }
                                // If only in-use entries remain, the loop waits the full pool.b
                                // before scanning again.
                                if (inUseCount > 0) {
                                    break computed;
                                }
                                // Nothing left to clean up
                                pool.f = false;
                                // With pool.f cleared, -1 makes the loop return instead of
                                // waiting.
                                waitNanos = -1L;
                                break computed;
                            }
                            // The removal happens inside the lock, while the call on its e_3 runs
                            // after the lock is released.
                            pool.d.remove(longestIdle);
                        }
                        ee.d_2.e(longestIdle.e_3);
                        // Zero skips the wait, so the next pass starts at once and can remove
                        // another entry.
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus 0 to 999999 nanoseconds, so 1 500
                        // 000 ns splits into 1 ms and 500 000 ns.
                        long waitMillis = waitNanos / 1000000L;
                        long remainderNanos = waitNanos - 1000000L * waitMillis;
                        // wait needs the pool monitor or it throws IllegalMonitorStateException.
                        // An interrupt only ends the wait early, and the loop rescans.
                        synchronized (pool) {
                            int nanos = (int) remainderNanos;
                            try {
                                pool.wait(waitMillis, nanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
    }
}
