package app.dispatch2;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import b6.c6_2;
import b6.k4_2;
import b6.m6_2;
import b6.n6_2;
import b6.r7_2;
import b6.t5_2;

import taskqueue.QueuedTask;
import taskqueue.TaskLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DispatchTask implements Runnable {
    // Selects the action performed by run().
    public final int kind;
    // Object the selected action works on; the list of queued tasks when kind is 4.
    public final Object target;

    /**
     * Creates a task that performs the action selected by {@code kind} on {@code target}.
     *
     * @param target The object the action works on.
     * @param kind   0 .. 3 select a fixed action; any other value drains the task list in {@code target}.
     */
    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Cancels and removes every queued task.
     */
    @SuppressWarnings("unchecked")
    public final void cancelAll() {
        synchronized (target) {
            TaskLog.trace();
            Iterator<QueuedTask> it = ((List<QueuedTask>) target).iterator();
            while (it.hasNext()) {
                it.next().cancel();
                it.remove();
            }
        }
    }

    /**
     * Returns the first queued task without removing it, or null if the list is empty.
     */
    @SuppressWarnings("unchecked")
    public final QueuedTask peekFirst() {
        synchronized (target) {
            List<QueuedTask> tasks = (List<QueuedTask>) target;
            return !tasks.isEmpty() ? tasks.get(0) : null;
        }
    }

    /**
     * Removes and returns the first queued task, or null if the list is empty.
     */
    @SuppressWarnings("unchecked")
    public final QueuedTask pollFirst() {
        synchronized (target) {
            List<QueuedTask> tasks = (List<QueuedTask>) target;
            QueuedTask task;
            if (!tasks.isEmpty()) {
                task = tasks.remove(0);
            } else {
                task = null;
            }
            if (task != null) {
                task.toString();
                TaskLog.trace();
            }
            return task;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Report a connection result with code 4 to the owner's listener.
                final Listener listener = ((j5.v0_2) target).g;
                h5.b_2 failure = new h5.b_2(4, null, null);
                ((j5.f0_2) listener).b(failure);
                break;
            }

            case 1: {
                r7_2 r7 = ((t5_2) target).t;
                r7.a.zzaz().g();
                if (r7.b()) {
                    if (r7.c()) {
                        // Clear the cached referrer and log the _cmpx event
                        r7.a.s().z.b(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1);
                        r7.a.u().o("auto", "_cmpx", bundle);
                    } else {
                        // Log the cached referrer's query parameters as a _cmp event
                        String referrer = r7.a.s().z.a();
                        if (TextUtils.isEmpty((CharSequence) referrer)) {
                            r7.a.zzay().g.a("Cache still valid but referrer not found");
                        } else {
                            long timestamp = (r7.a.s().A.a() / 3600000L - 1L) * 3600000L;
                            Uri uri = Uri.parse(referrer);
                            Bundle bundle = new Bundle();
                            String path = uri.getPath();
                            Pair pair = new Pair(path, bundle);
                            for (String key : uri.getQueryParameterNames()) {
                                ((Bundle) pair.second).putString(key, uri.getQueryParameter(key));
                            }
                            ((Bundle) pair.second).putLong("_cc", timestamp);
                            Object first = pair.first;
                            String origin = first != null ? (String) first : "app";
                            r7.a.u().o(origin, "_cmp", (Bundle) pair.second);
                        }
                        r7.a.s().z.b(null);
                    }
                    r7.a.s().A.b(0L);
                }
                break;
            }

            case 2: {
                ((c6_2) target).p = null;
                break;
            }

            case 3: {
                n6_2 client = ((m6_2) target).c;
                Context context = ((k4_2) client.a).a;
                Objects.requireNonNull((k4_2) ((m6_2) target).c.a);
                n6_2.w(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
            }

            default: {
                // Run queued tasks in order, removing each one that completes; stop at the first that does not.
                for (QueuedTask c = peekFirst(); c != null; c = peekFirst()) {
                    c.toString();
                    TaskLog.trace();
                    if (!c.run()) {
                        break;
                    }
                    synchronized (target) {
                        Iterator<QueuedTask> it = ((List<QueuedTask>) target).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }

                            if (it.next() == c) {
                                c.toString();
                                TaskLog.trace();
                                it.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a task that drains its own, initially empty, task list.
     */
    public DispatchTask() {
        this.kind = 4;
        this.target = new ArrayList<QueuedTask>();
    }
}
