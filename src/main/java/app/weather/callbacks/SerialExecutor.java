/*
 * Keeps a FIFO queue of wrapped commands and hands only one at a time to the underlying executor;
 * each wrapper, when its command ends, starts the next queued one.
 */
package app.weather.callbacks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted tasks one after another on the wrapped executor. */
public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public SerialExecutor(final Executor executor) {
        this.executor = executor;
    }

    public final synchronized void scheduleNext() {
        // poll gives null on an empty queue, which clears active so the next execute restarts the
        // chain.
        if ((this.active = this.tasks.poll()) != null) {
            this.executor.execute(this.active);
        }
    }

    @Override
    public final synchronized void execute(final Runnable command) {
        this.tasks.offer(new Runnable() {
            @Override
            public final void run() {
                try {
                    command.run();
                } finally {
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        if (this.active == null) {
            this.scheduleNext();
        }
    }
}
