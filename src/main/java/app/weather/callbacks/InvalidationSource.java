/*
 * Turns table-change notifications into items on a reactive emitter. On subscription it registers
 * an observer for the given tables with the database and wraps the observer's removal in a
 * disposer attached to the emitter. It then emits one initial item, so a consumer runs once before
 * any change arrives.
 */
package app.weather.callbacks;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

// Emits an item on subscription and again whenever one of the observed tables changes.
public final class InvalidationSource implements FlowableOnSubscribe<Object> {

    public final String[] tables;
    public final RoomDatabase database;

    public InvalidationSource(String[] tables, RoomDatabase database) {
        this.tables = tables;
        this.database = database;
    }

    @Override
    public final void subscribe(FlowableEmitter<Object> emitter) throws Exception {
        final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
            @Override
            public final void onInvalidated(Set<String> changedTables) {
                // Every change emits the same shared marker object, so consumers react to the fact
                // that something changed, not to which tables changed.
                if (!emitter.isCancelled()) {
                    emitter.onNext(QueryFactory.lock);
                }
            }
        };
        FlowableEmitter<Object> flowableEmitter = emitter;
        if (!flowableEmitter.isCancelled()) {
            database.getInvalidationTracker().addObserver(observer);
            Action removeObserver = new Action() {
                @Override
                public final void run() throws Exception {
                    database.getInvalidationTracker().removeObserver(observer);
                }
            };
            flowableEmitter.setDisposable(Disposables.fromAction(removeObserver));
        }

        if (!flowableEmitter.isCancelled()) {
            flowableEmitter.onNext(QueryFactory.lock);
        }
    }
}
