/*
 * Supplies the open helper Room needs for WeatherDb. On a new database it runs the CREATE
 * statements, and on each open it stores the database and starts the invalidation tracker. TABLES
 * drives dropping, clearing and change tracking alike, so a new table must be added both there and
 * to CREATE. The DAO is built lazily once and shared by all callers. clearAllTables empties every
 * table in one transaction, then checkpoints and compacts the file.
 */
package com.evbebex.weather.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.weather.mapper.WeatherDao;
import app.weather.mapper.WeatherDao_Impl;

/*
 * Implementation of WeatherDb that Room looks up by name: creates the tables the insert adapters and
 * the DAO's queries name, and hands out the one WeatherDao_Impl.
 */
public final class WeatherDb_Impl extends WeatherDb {
    /**
     * Schema version given to the delegate; RoomOpenHelper compares it with the version stored in
     * the database file when it opens.
     */
    public static final int VERSION = 1;
    /**
     * Passed as both the identity hash and the legacy hash. RoomOpenHelper records it in the
     * database and compares it on later opens, so changing it without a version change makes
     * existing files fail that check.
     */
    public static final String IDENTITY_HASH = "weatherdb-schema-1";
    /**
     * The order in which tables are dropped and cleared; it also names every table the
     * invalidation tracker watches.
     */
    public static final String[] TABLES = {"Citys", "locations", "CurrentConditions", "DailyForecasts", "HourlyTable"};

    /**
     * Run in this order by createAllTables. IF NOT EXISTS lets a table that already exists be
     * skipped instead of failing. Column names and the composite primary keys must match what the
     * DAO reads and writes. HourlyTable rows of one location and language are told apart by the
     * detail flag, the group number and the position.
     */
    static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `Citys` (`version` INTEGER NOT NULL, `locationKey` TEXT NOT NULL, `type` TEXT, "
                    + "`rank` INTEGER NOT NULL, `localizedName` TEXT, `country_id` TEXT, `country__localizedName` TEXT, "
                    + "`country_englishName` TEXT, `country_code` TEXT, `country_name` TEXT, `country_gmtOffset` REAL, "
                    + "`country_isDaylightSaving` INTEGER, `country_nextOffsetChange` TEXT, `country_latitude` REAL, "
                    + "`country_longitude` REAL, `admin_id` TEXT, `admin__localizedName` TEXT, `admin_englishName` TEXT, "
                    + "`admin_level` INTEGER, `admin_localizedType` TEXT, `admin_englishType` TEXT, `admin_countryID` TEXT, "
                    + "PRIMARY KEY(`locationKey`))",
            "CREATE TABLE IF NOT EXISTS `locations` (`locationKey` TEXT NOT NULL, `language` TEXT NOT NULL, `type` TEXT, "
                    + "`rank` INTEGER NOT NULL, `localizedName` TEXT, `englishName` TEXT, `primaryPostalCode` TEXT, "
                    + "`isAlias` INTEGER NOT NULL, `region_id` TEXT, `region_localizedName` TEXT, `region_englishName` TEXT, "
                    + "`country_id` TEXT, `country__localizedName` TEXT, `country_englishName` TEXT, `country_code` TEXT, "
                    + "`country_name` TEXT, `country_gmtOffset` REAL, `country_isDaylightSaving` INTEGER, "
                    + "`country_nextOffsetChange` TEXT, `country_latitude` REAL, `country_longitude` REAL, `adminis_id` TEXT, "
                    + "`adminis__localizedName` TEXT, `adminis_englishName` TEXT, `adminis_level` INTEGER, "
                    + "`adminis_localizedType` TEXT, `adminis_englishType` TEXT, `adminis_countryID` TEXT, `timezone_code` TEXT, "
                    + "`timezone_name` TEXT, `timezone_gmtOffset` REAL, `timezone_isDaylightSaving` INTEGER, "
                    + "`timezone_nextOffsetChange` TEXT, `geo_latitude` REAL, `geo_longitude` REAL, "
                    + "PRIMARY KEY(`locationKey`, `language`))",
            "CREATE TABLE IF NOT EXISTS `CurrentConditions` (`locationKey` TEXT NOT NULL, `language` TEXT NOT NULL, "
                    + "`details` INTEGER NOT NULL, `epochTime` INTEGER NOT NULL, `json` TEXT NOT NULL, "
                    + "PRIMARY KEY(`locationKey`, `language`, `details`))",
            "CREATE TABLE IF NOT EXISTS `DailyForecasts` (`locationKey` TEXT NOT NULL, `language` TEXT NOT NULL, "
                    + "`details` INTEGER NOT NULL, `days` INTEGER NOT NULL, `json` TEXT NOT NULL, "
                    + "PRIMARY KEY(`locationKey`, `language`, `details`))",
            "CREATE TABLE IF NOT EXISTS `HourlyTable` (`locationKey` TEXT NOT NULL, `language` TEXT NOT NULL, "
                    + "`position` INTEGER NOT NULL, `groupNum` INTEGER NOT NULL, `isDetail` INTEGER NOT NULL, `dateTime` TEXT, "
                    + "`epochDateTime` INTEGER NOT NULL, `weatherIcon` TEXT, `iconPhrase` TEXT, `isDaylight` INTEGER NOT NULL, "
                    + "`relativeHumidity` INTEGER NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexText` TEXT, "
                    + "`precipitationProbability` INTEGER NOT NULL, `rainProbability` INTEGER NOT NULL, "
                    + "`snowProbability` INTEGER NOT NULL, `iceProbability` INTEGER NOT NULL, `cloudCover` INTEGER NOT NULL, "
                    + unitColumns("temp") + unitColumns("rtemp") + unitColumns("wbt") + unitColumns("dp")
                    + windColumns("wind") + windColumns("wg")
                    + unitColumns("visibility") + unitColumns("ceiling") + unitColumns("rain") + unitColumns("snow")
                    + unitColumns("ice") + unitColumns("liquid")
                    + "PRIMARY KEY(`locationKey`, `language`, `isDetail`, `groupNum`, `position`))"
    };

    /**
     * Volatile so that the double-checked initialisation in weatherDao publishes a fully built DAO
     * to other threads.
     */
    private volatile WeatherDao dao;

    /**
     * For example, unitColumns("temp") yields `temp_value` TEXT, `temp_unit` TEXT and
     * `temp_unitType` INTEGER. It ends with a comma and a space, so the next fragment or the
     * PRIMARY KEY clause can follow directly.
     */
    private static String unitColumns(String prefix) {
        return "`" + prefix + "_value` TEXT, `" + prefix + "_unit` TEXT, `" + prefix + "_unitType` INTEGER, ";
    }

    /**
     * Six columns per prefix: three spreed columns for the value, unit and unit type, then the
     * degrees and two direction texts. Prefix "wg" yields `wg_spreedvalue` through
     * `wg_direnglish`, again ending with a comma.
     */
    private static String windColumns(String prefix) {
        return "`" + prefix + "_spreedvalue` TEXT, `" + prefix + "_spreedunit` TEXT, `" + prefix + "_spreedunitType` INTEGER, `"
                + prefix + "_dirdegrees` INTEGER, `" + prefix + "_dirlocalized` TEXT, `" + prefix + "_direnglish` TEXT, ";
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Runs only when RoomOpenHelper creates the schema, not on every open.
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Drops by name from TABLES; IF EXISTS keeps a table that is already gone from
                // failing the loop.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the opened database on the RoomDatabase, then sets the tracker up on it.
                // Without this, observers of these tables would get no change notifications.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The same string for both hashes, so either identity check accepts this schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        // Uses the file name from Room's configuration. The RoomOpenHelper is the callback that
        // receives the create, upgrade and open events.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build();
        // The factory from the configuration builds the real helper, so whatever factory the Room
        // builder was given is used.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks exactly the tables in TABLES, so a write to any of them notifies observers
        // registered through the tracker.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Clearing is blocking disk work, so it throws when called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // One transaction: either all five tables are emptied or none are.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // A full WAL checkpoint moves committed pages into the main file. VACUUM then shrinks
            // the file, but it runs only outside a transaction, since SQLite refuses VACUUM inside
            // one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public WeatherDao weatherDao() {
        // The unlocked read skips locking once the DAO exists. The second check inside the lock
        // stops two threads from each creating one.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new WeatherDao_Impl(this);
                }
            }
        }
        return dao;
    }
}
