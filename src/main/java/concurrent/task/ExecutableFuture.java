/*
 * Future that can also take a Runnable together with an Executor through execute.
 */
package concurrent.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture<V> extends Future<V> {
    void execute(Runnable command, Executor executor);
}
