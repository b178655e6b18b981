/*
 * Hands out compiled statements from the writable database of a ServiceHelper; the string
 * subclasses return from getDatabaseName is what gets passed to compileStatement. One compiled
 * statement is cached and lent to a single user at a time, tracked by an AtomicBoolean, and only
 * passing that cached statement back to releaseDatabase lets it be lent again.
 */
package app.weather.callbacks;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.ResultBean;
import sqlite.SupportDatabase;

public abstract class LazyDatabaseHolder {
    /**
     * True while the cached statement is lent out.
     */
    public final AtomicBoolean initialized;
    public final ServiceHelper openHelper;
    public volatile SupportDatabase cachedDatabase;

    public LazyDatabaseHolder(final ServiceHelper openHelper) {
        this.initialized = new AtomicBoolean(false);
        this.openHelper = openHelper;
    }

    public final SupportDatabase openDatabase() {
        final String databaseName = getDatabaseName();
        final ServiceHelper helper = this.openHelper;
        helper.ensureInitialized();
        helper.ensureStarted();
        final ResultBean writableDatabase = helper.database.getWritableDatabase();
        return writableDatabase.compileStatement(databaseName);
    }

    public final SupportDatabase getDatabase() {
        this.openHelper.ensureInitialized();
        // The cached instance is handed out to one user at a time; others get a fresh one
        if (this.initialized.compareAndSet(false, true)) {
            final SupportDatabase supportDatabase = this.cachedDatabase;
            if (supportDatabase == null) {
                this.cachedDatabase = openDatabase();
            }
            return this.cachedDatabase;
        }
        // While the cached statement is lent, each other caller gets its own newly compiled
        // statement, which releaseDatabase then ignores.
        return openDatabase();
    }

    public abstract String getDatabaseName();

    public final void releaseDatabase(final SupportDatabase database) {
        if (database == this.cachedDatabase) {
            this.initialized.set(false);
        }
    }
}
