/*
 * Turns table-change notifications into items on a reactive emitter. On subscription it registers
 * an observer for the given tables with the database and wraps the observer's removal in a
 * disposer attached to the emitter. It then emits one initial item, so a consumer runs once before
 * any change arrives.
 */
package app.weather.callbacks;

import java.util.Set;

import app.weather.callbacks.y_2;

// Emits an item on subscription and again whenever one of the observed tables changes.
public final class InvalidationSource implements gc.h_2<Object> {

    public final String[] tables;
    public final y_2 database;

    public InvalidationSource(String[] tables, y_2 database) {
        this.tables = tables;
        this.database = database;
    }

    @Override
    public final void a(gc.g_2<Object> emitter) throws Exception {
        final q.c_2 observer = new q.c_2(tables) {
            @Override
            public final void a(Set<String> changedTables) {
                // Every change emits the same shared marker object, so consumers react to the fact
                // that something changed, not to which tables changed.
                if (!((pc.b_2.a_2) emitter).d()) {
                    emitter.onNext(QueryFactory.lock);
                }
            }
        };
        pc.b_2.a_2 flowableEmitter = (pc.b_2.a_2) emitter;
        if (!flowableEmitter.d()) {
            database.e.a(observer);
            kc.a_2 removeObserver = new kc.a_2() {
                @Override
                public final void run() throws Exception {
                    database.e.d(observer);
                }
            };
            jc.a_2 disposer = new jc.a_2(removeObserver);
            lc.c_2.e(flowableEmitter.b, disposer);
        }

        if (!flowableEmitter.d()) {
            flowableEmitter.onNext(QueryFactory.lock);
        }
    }
}
