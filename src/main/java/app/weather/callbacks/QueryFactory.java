/*
 * Builds a stream that reruns a query whenever the observed tables change. InvalidationSource
 * produces marker items, which pass through stages built on a scheduler that wraps the database
 * executor. ConstantSupplier maps each marker to the same callable-backed query object, and the
 * final stage receives that mapper along with a maxConcurrency of Integer.MAX_VALUE.
 */
package app.weather.callbacks;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class QueryFactory {

    // Item emitted whenever the observed tables change.
    public static final Object lock = new Object();

    // Re-runs the callable on the database executor each time the given tables are invalidated.
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static Flowable createFlowable(
            RoomDatabase db, String[] tables, Callable callable) {

        Executor executor = db.getQueryExecutor();
        Scheduler executorScheduler = Schedulers.from(executor);
        Maybe query = Maybe.fromCallable(callable);

        InvalidationSource upstream = new InvalidationSource(tables, db);

        Flowable latest = Flowable.create(upstream, BackpressureStrategy.LATEST);
        Flowable cached = latest.subscribeOn(executorScheduler);

        Flowable mapped = cached.unsubscribeOn(executorScheduler);

        Flowable scheduled = mapped.observeOn(executorScheduler);
        // The same query object is returned for every invalidation, so each change reuses one
        // source rather than building a new one.
        ConstantSupplier constant = new ConstantSupplier(query);

        return scheduled.flatMapMaybe(constant);
    }
}
