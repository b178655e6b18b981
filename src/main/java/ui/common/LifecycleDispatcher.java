/*
 * Feeds lifecycle events into a LifecycleRegistry through a Handler, keeping them in call order.
 * Each dispatch first runs the previous event synchronously if it has not fired yet, then posts
 * the new one at the front of the queue. It must be built on a thread with a Looper, because the
 * no-argument Handler binds to the current thread's Looper.
 */
package ui.common;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bumptech.glide.manager.b_2;

public final class LifecycleDispatcher {

    public final LifecycleRegistry registry;
    public DispatchRunnable pending;
    public final Handler handler;

    public static final class DispatchRunnable implements Runnable {

        public final LifecycleRegistry registry;
        public final Lifecycle.Event event;
        /**
         * Set only after handleLifecycleEvent succeeds, which turns later runs into no-ops. After
         * a failed run it stays false, so the event can be tried again.
         */
        public boolean dispatched;

        public DispatchRunnable(LifecycleRegistry mRegistry, Lifecycle.Event mEvent) {
            b_2.n(mRegistry, "mRegistry");
            b_2.n(mEvent, "mEvent");
            registry = mRegistry;
            event = mEvent;
        }

        @Override
        public final void run() {
            if (!dispatched) {
                try {
                    registry.handleLifecycleEvent(event);
                    dispatched = true;
                } catch (Exception ignore) {
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            }
        }
    }

    public LifecycleDispatcher(LifecycleOwner provider) {
        b_2.n(provider, "provider");
        registry = new LifecycleRegistry(provider);
        handler = new Handler();
    }

    // Runs the still pending event first, then posts the new one to the front of the queue.
    public final void dispatch(Lifecycle.Event event) {
        if (this.pending != null) {
            Runnable mPrevious = this.pending;
            b_2.k(mPrevious);
            // Example: ON_START is queued, then ON_RESUME is dispatched before the handler runs.
            // ON_START fires here, ON_RESUME is queued, and the queued ON_START runnable later
            // does nothing.
            mPrevious.run();
        }

        this.pending = new DispatchRunnable(this.registry, event);
        this.handler.postAtFrontOfQueue(this.pending);
    }
}
