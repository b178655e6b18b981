/*
 * Wraps another SupportOpenHelper: the database name and write-ahead-logging switch are forwarded
 * to delegate, while close acts on the local database field and passes any IOException on
 * unchecked. Both public fields must be set before use, since each of these calls dereferences
 * them.
 */
package app.weather.callbacks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import sqlite.ResultBean;
import sqlite.SupportDatabase;
import sqlite.SupportOpenHelper;

public final class CursorDelegate implements SupportOpenHelper, Releasable {
    public SupportOpenHelper delegate;
    public FailingDatabase database;

    public static final class FailingDatabase implements ResultBean {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }

    public static final class StatementArgs implements SupportDatabase {
        public ArrayList<Object> bindArgs;
        public String sql;
    }

    @Override
    public final SupportOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final ResultBean getWritableDatabase() {
        Objects.requireNonNull(this.database);
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean b) {
        this.delegate.setWriteAheadLoggingEnabled(b);
    }

    @Override
    public final void close() {
        try {
            this.database.close();
        } catch (IOException e) {
            // Rethrow the checked exception without declaring it
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
