/*
 * Builds a stream that reruns a query whenever the observed tables change. InvalidationSource
 * produces marker items, which pass through stages built on a scheduler that wraps the database
 * executor. ConstantSupplier maps each marker to the same callable-backed query object, and the
 * final stage receives that mapper along with a maxConcurrency of Integer.MAX_VALUE.
 */
package app.weather.callbacks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.weather.callbacks.y_2;

public final class QueryFactory {

    // Item emitted whenever the observed tables change.
    public static final Object lock = new Object();

    // Re-runs the callable on the database executor each time the given tables are invalidated.
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static gc.f_2 createFlowable(
            y_2 db, String[] tables, Callable callable) {

        Executor executor = db.b;
        gc.v_2 scheduler = cd.a_2.a;
        vc.d_2 executorScheduler = new vc.d_2(executor);
        qc.a_2 query = new qc.a_2<>(callable);

        InvalidationSource upstream = new InvalidationSource(tables, db);
        int bufferSize = gc.f_2.a;

        pc.b_2 latest = new pc.b_2<>(upstream);
        pc.k_2 cached = new pc.k_2<>(latest, executorScheduler, false);

        pc.l_2 mapped = new pc.l_2<>(cached, executorScheduler);
        int bufferSize2 = gc.f_2.a;
        mc.b_2.b(bufferSize2, "bufferSize");

        pc.f_2 scheduled = new pc.f_2<>(mapped, executorScheduler, bufferSize2);
        // The same query object is returned for every invalidation, so each change reuses one
        // source rather than building a new one.
        ConstantSupplier constant = new ConstantSupplier(query);

        mc.b_2.b(Integer.MAX_VALUE, "maxConcurrency");
        return new pc.d_2<>(scheduled, constant);
    }
}
