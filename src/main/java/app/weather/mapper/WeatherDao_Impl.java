/*
 * Moves weather API beans between Room and SQLite in two storage styles. Current conditions and
 * daily forecasts keep a few key columns plus the whole bean as Gson JSON, so reading them back
 * only parses one column. Cities, locations and hours are read column by column: the static
 * helpers rebuild nested beans and return null for a nested bean whose columns are all null. Every
 * write goes through write(), so each DAO call is one transaction. Every read binds a
 * RoomSQLiteQuery and hands a readAll callable to QueryFactory.createFlowable, together with the
 * table it watches.
 */
package app.weather.mapper;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbebex.weatherapi.DirectionBean;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.AdministrativeArea;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.CountryBean;
import com.evbebex.weatherapi.locations.GeoPositionBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.RegionBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.weather.callbacks.QueryFactory;
import io.reactivex.Flowable;

/*
 * Hand-written Room implementation of WeatherDao: the first commit's insert adapters for cities,
 * locations and hourly rows, JSON rows for current conditions and daily forecasts, and queries that
 * rerun whenever their table changes.
 */
@SuppressWarnings("unchecked")
public final class WeatherDao_Impl extends WeatherDao {
    private final RoomDatabase db;
    /**
     * One default Gson instance writes the json column on insert and parses it on read, so both
     * directions use the same field names.
     */
    private final Gson gson = new Gson();
    private final CityInsertAdapter cityInsert;
    private final LocationInsertAdapter locationInsert;
    private final HourlyInsertAdapter hourlyInsert;
    /**
     * These two adapters are built inline in the constructor, and their bind methods use the
     * instance's gson field.
     */
    private final EntityInsertionAdapter<CurrentConditionBean> currentInsert;
    private final EntityInsertionAdapter<DailyForecastsBean> dailyInsert;
    /**
     * Deletes match on locationKey alone, so every row with the city's key goes, whatever its
     * other columns hold.
     */
    private final EntityDeletionOrUpdateAdapter<CityBean> cityDelete;
    /**
     * A single compiled statement is reused across calls, so each use must acquire it and then
     * release it, as insertHourlyForecasts does.
     */
    private final SharedSQLiteStatement hourlyDelete;

    public WeatherDao_Impl(RoomDatabase db) {
        this.db = db;
        cityInsert = new CityInsertAdapter(db);
        locationInsert = new LocationInsertAdapter(db);
        hourlyInsert = new HourlyInsertAdapter(db);
        currentInsert = new EntityInsertionAdapter<CurrentConditionBean>(db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert that clashes with an existing row on a unique key
                // overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `CurrentConditions` (`locationKey`,`language`,`details`,`epochTime`,`json`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CurrentConditionBean entity) {
                statement.bindString(1, entity.locationKey);
                statement.bindString(2, entity.language);
                // Booleans are stored as 1 or 0, and queryCurrentConditions binds the details flag
                // the same way so that the two match.
                statement.bindLong(3, entity.details ? 1L : 0L);
                // epochTime is written but never used as a filter; queries here select on key,
                // language and details only.
                statement.bindLong(4, entity.epochTime);
                // Reads rebuild the bean from this json column alone, so the bean must serialise
                // to Gson fully.
                statement.bindString(5, gson.toJson(entity));
            }
        };
        dailyInsert = new EntityInsertionAdapter<DailyForecastsBean>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `DailyForecasts` (`locationKey`,`language`,`details`,`days`,`json`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DailyForecastsBean entity) {
                statement.bindString(1, entity.locationKey);
                statement.bindString(2, entity.language);
                statement.bindLong(3, entity.details ? 1L : 0L);
                // days is the number of entries in the forecast list, or 0 when the list is null.
                // For example, a 10-entry forecast is stored with days = 10 and answers any query
                // for 1 to 10 days.
                statement.bindLong(4, entity.dailyForecasts == null ? 0 : entity.dailyForecasts.size());
                statement.bindString(5, gson.toJson(entity));
            }
        };
        cityDelete = new EntityDeletionOrUpdateAdapter<CityBean>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Citys` WHERE `locationKey` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CityBean entity) {
                // The CityBean field key maps to the locationKey column, the same pairing readCity
                // uses.
                statement.bindString(1, entity.key);
            }
        };
        hourlyDelete = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                // These four columns are the ones queryHourlyForecasts filters on, so a delete
                // removes exactly the set of rows that a later query for the same values would
                // return.
                return "DELETE FROM `HourlyTable` WHERE `locationKey` = ? AND `language` = ? AND `isDetail` = ? AND `groupNum` = ?";
            }
        };
    }

    @Override
    public Flowable<List<CityBean>> queryCities() {
        // rank is the list index that RemoteUpdateRepository.setLocations assigns before
        // inserting, so cities come back in the order they were last saved.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Citys` ORDER BY `rank`", 0);
        // The callable reruns the same bound query object each time it is invoked.
        return QueryFactory.createFlowable(db, new String[]{"Citys"}, () -> readAll(query, this::readCity));
    }

    @Override
    public void insertCities(CityBean... cities) {
        write(() -> cityInsert.insert(cities));
    }

    @Override
    public void insertCityList(List<CityBean> cities) {
        write(() -> cityInsert.insert(cities));
    }

    @Override
    public void deleteCities(CityBean... cities) {
        // handleMultiple runs the delete once per city, binding each city's key in turn.
        write(() -> cityDelete.handleMultiple(cities));
    }

    @Override
    public Flowable<List<LocationBean>> queryLocations(String key, String lang) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `locations` WHERE `locationKey` = ? AND `language` = ?", 2);
        query.bindString(1, key);
        query.bindString(2, lang);
        return QueryFactory.createFlowable(db, new String[]{"locations"}, () -> readAll(query, this::readLocation));
    }

    @Override
    public void insertLocations(LocationBean... locations) {
        write(() -> locationInsert.insert(locations));
    }

    @Override
    public Flowable<List<CurrentConditionBean>> queryCurrentConditions(String key, String lang, boolean details) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT `json` FROM `CurrentConditions` WHERE `locationKey` = ? AND `language` = ? AND `details` = ?", 3);
        query.bindString(1, key);
        query.bindString(2, lang);
        query.bindLong(3, details ? 1L : 0L);
        // Only the json column is selected, so index 0 is that column.
        return QueryFactory.createFlowable(db, new String[]{"CurrentConditions"},
                () -> readAll(query, c -> gson.fromJson(c.getString(0), CurrentConditionBean.class)));
    }

    @Override
    public void insertCurrentConditions(CurrentConditionBean... conditions) {
        write(() -> currentInsert.insert(conditions));
    }

    // A row holds the last forecast fetched; a request for more days finds none, a shorter one gets its first count days
    @Override
    public Flowable<List<DailyForecastsBean>> queryDailyForecasts(String key, boolean details, int count, String lang) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT `json` FROM `DailyForecasts` WHERE `locationKey` = ? AND `language` = ? AND `details` = ? AND `days` >= ?", 4);
        query.bindString(1, key);
        query.bindString(2, lang);
        query.bindLong(3, details ? 1L : 0L);
        // count is compared with the stored days using >=. A row saved from a 15-day fetch
        // therefore matches a 7-day request, and is cut down below.
        query.bindLong(4, count);
        return QueryFactory.createFlowable(db, new String[]{"DailyForecasts"}, () -> readAll(query, c -> {
            DailyForecastsBean bean = gson.fromJson(c.getString(0), DailyForecastsBean.class);
            // A null list passes through untouched; such a row was stored with days 0, so it
            // matches only when count is 0 or less.
            if (bean.dailyForecasts != null && bean.dailyForecasts.size() > count) {
                // subList is only a view of the parsed list, so it is copied into a new ArrayList
                // to give the bean a list of its own.
                bean.dailyForecasts = new ArrayList<>(bean.dailyForecasts.subList(0, count));
            }
            return bean;
        }));
    }

    @Override
    public void insertDailyForecasts(DailyForecastsBean... forecasts) {
        write(() -> dailyInsert.insert(forecasts));
    }

    @Override
    public Flowable<List<HourlyForecastBean>> queryHourlyForecasts(String key, int count, String lang, boolean details) {
        // position holds the index HourlyForecastListFetcher wrote into hourlyPosition, so hours
        // come back in fetch order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `HourlyTable` WHERE `locationKey` = ? AND `language` = ? "
                + "AND `isDetail` = ? AND `groupNum` = ? ORDER BY `position`", 4);
        query.bindString(1, key);
        query.bindString(2, lang);
        query.bindLong(3, details ? 1L : 0L);
        // groupNum must equal count exactly, unlike the days >= test for daily forecasts. Rows
        // saved from a 12-hour fetch are never returned for a 24-hour request.
        query.bindLong(4, count);
        return QueryFactory.createFlowable(db, new String[]{"HourlyTable"}, () -> readAll(query, this::readHour));
    }

    // Replaces the stored hours of the same location, language, detail flag and count
    @Override
    public void insertHourlyForecasts(List<HourlyForecastBean> forecasts) {
        // With no rows there is no first row to read key values from, so the stored hours are left
        // as they were.
        if (forecasts.isEmpty()) {
            return;
        }
        // HourlyForecastListFetcher gives every row the same location, language, detail flag and
        // group, so the first row stands for them all.
        HourlyForecastBean first = forecasts.get(0);
        // The delete and the insert share one transaction, so an insert that fails also rolls back
        // the delete.
        write(() -> {
            SupportSQLiteStatement statement = hourlyDelete.acquire();
            statement.bindString(1, first.locationKey);
            statement.bindString(2, first.language);
            statement.bindLong(3, first.isDetail ? 1L : 0L);
            statement.bindLong(4, first.groupNum);
            try {
                statement.executeUpdateDelete();
            } finally {
                hourlyDelete.release(statement);
            }
            hourlyInsert.insert(forecasts);
        });
    }

    @Override
    public void clearAll() {
        // This empties every table of the database, not only the ones this class reads.
        db.clearAllTables();
    }

    /**
     * The transaction is marked successful only after the body returns. If the body throws,
     * endTransaction rolls back everything it wrote. Inside an outer transaction such as
     * setLocations' db.runInTransaction, these calls nest and commit with the outer one.
     */
    private void write(Runnable body) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            body.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Maps the cursor's current row to one object; readAll moves the cursor between rows.
     */
    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    private <T> List<T> readAll(RoomSQLiteQuery query, RowReader<T> reader) {
        // try-with-resources closes the cursor even when a row reader throws.
        try (Cursor cursor = db.query(query)) {
            List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(reader.read(cursor));
            }
            return rows;
        }
    }

    private static String text(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is missing. A SQL
        // NULL becomes a Java null.
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }

    private static long number(Cursor c, String column) {
        // There is no null check here, so callers test isNull first wherever a null column must
        // mean that a nested bean is absent.
        return c.getLong(c.getColumnIndexOrThrow(column));
    }

    private static double real(Cursor c, String column) {
        return c.getDouble(c.getColumnIndexOrThrow(column));
    }

    /**
     * Returns true only when every listed column is null; with no columns given, it also returns
     * true.
     */
    private static boolean isNull(Cursor c, String... columns) {
        for (String column : columns) {
            if (!c.isNull(c.getColumnIndexOrThrow(column))) {
                return false;
            }
        }
        return true;
    }

    private static UnitValueBean unit(Cursor c, String prefix) {
        // The bean is skipped only when all three columns are null. For example, a null value with
        // a set unit still yields a bean whose value is null.
        if (isNull(c, prefix + "_value", prefix + "_unit", prefix + "_unitType")) {
            return null;
        }
        UnitValueBean unit = new UnitValueBean();
        unit.value = text(c, prefix + "_value");
        unit.unit = text(c, prefix + "_unit");
        unit.unitType = (int) number(c, prefix + "_unitType");
        return unit;
    }

    private static WindUnitsBean wind(Cursor c, String prefix) {
        // The column names join the prefix and parts as they stand. For prefix wind this gives
        // wind_spreedvalue, wind_spreedunit, wind_dirdegrees and so on, with no separator before
        // the last part.
        String speed = prefix + "_spreed";
        String dir = prefix + "_dir";
        // The wind bean is null only when all six columns are null; otherwise speed and direction
        // are each built only when their own three columns are not all null.
        if (isNull(c, speed + "value", speed + "unit", speed + "unitType", dir + "degrees", dir + "localized", dir + "english")) {
            return null;
        }
        WindUnitsBean wind = new WindUnitsBean();
        if (!isNull(c, speed + "value", speed + "unit", speed + "unitType")) {
            wind.speed = new UnitValueBean();
            wind.speed.value = text(c, speed + "value");
            wind.speed.unit = text(c, speed + "unit");
            wind.speed.unitType = (int) number(c, speed + "unitType");
        }
        if (!isNull(c, dir + "degrees", dir + "localized", dir + "english")) {
            wind.direction = new DirectionBean();
            wind.direction.degrees = (int) number(c, dir + "degrees");
            wind.direction.localized = text(c, dir + "localized");
            wind.direction.english = text(c, dir + "english");
        }
        return wind;
    }

    /**
     * Column names are passed in because countries and locations store their time zones under
     * different prefixes.
     */
    private static TimeZoneBean timeZone(Cursor c, String code, String name, String offset, String dst, String next) {
        if (isNull(c, code, name, offset, dst, next)) {
            return null;
        }
        TimeZoneBean tz = new TimeZoneBean();
        tz.code = text(c, code);
        tz.name = text(c, name);
        // The REAL column is narrowed to float.
        tz.gmtOffset = (float) real(c, offset);
        // Any nonzero value counts as daylight saving.
        tz.isDaylightSaving = number(c, dst) != 0;
        tz.nextOffsetChange = text(c, next);
        return tz;
    }

    private static GeoPositionBean geo(Cursor c, String latitude, String longitude) {
        if (isNull(c, latitude, longitude)) {
            return null;
        }
        GeoPositionBean geo = new GeoPositionBean();
        geo.latitude = real(c, latitude);
        geo.longitude = real(c, longitude);
        return geo;
    }

    private static CountryBean country(Cursor c) {
        // Unlike the other nested beans, the country is always created, even when all of its
        // columns are null.
        CountryBean country = new CountryBean();
        country.id = text(c, "country_id");
        country._localizedName = text(c, "country__localizedName");
        country.englishName = text(c, "country_englishName");
        country.timeZone = timeZone(c, "country_code", "country_name", "country_gmtOffset",
                "country_isDaylightSaving", "country_nextOffsetChange");
        country.geoPosition = geo(c, "country_latitude", "country_longitude");
        return country;
    }

    private static AdministrativeArea admin(Cursor c, String prefix) {
        // Only four of the seven columns decide whether the area exists; a row with only
        // localizedType, englishType or countryID set yields null.
        if (isNull(c, prefix + "_id", prefix + "__localizedName", prefix + "_englishName", prefix + "_level")) {
            return null;
        }
        AdministrativeArea admin = new AdministrativeArea();
        admin.id = text(c, prefix + "_id");
        admin._localizedName = text(c, prefix + "__localizedName");
        admin.englishName = text(c, prefix + "_englishName");
        admin.level = (int) number(c, prefix + "_level");
        admin.localizedType = text(c, prefix + "_localizedType");
        admin.englishType = text(c, prefix + "_englishType");
        admin.countryID = text(c, prefix + "_countryID");
        return admin;
    }

    private CityBean readCity(Cursor c) {
        CityBean city = new CityBean();
        city.version = (int) number(c, "version");
        city.key = text(c, "locationKey");
        city.type = text(c, "type");
        city.rank = (int) number(c, "rank");
        city.localizedName = text(c, "localizedName");
        city.country = country(c);
        // Cities store their area columns under the prefix admin, while locations use adminis, as
        // readLocation shows.
        city.administrativeArea = admin(c, "admin");
        return city;
    }

    private LocationBean readLocation(Cursor c) {
        LocationBean location = new LocationBean();
        location.key = text(c, "locationKey");
        location.language = text(c, "language");
        location.type = text(c, "type");
        location.rank = (int) number(c, "rank");
        location.localizedName = text(c, "localizedName");
        location.englishName = text(c, "englishName");
        location.primaryPostalCode = text(c, "primaryPostalCode");
        location.isAlias = number(c, "isAlias") != 0;
        // A region is attached only when at least one of its three columns holds a value;
        // otherwise the field keeps its initial value.
        if (!isNull(c, "region_id", "region_localizedName", "region_englishName")) {
            location.region = new RegionBean();
            location.region.id = text(c, "region_id");
            location.region.localizedName = text(c, "region_localizedName");
            location.region.englishName = text(c, "region_englishName");
        }
        location.country = country(c);
        location.administrativeArea = admin(c, "adminis");
        location.timeZone = timeZone(c, "timezone_code", "timezone_name", "timezone_gmtOffset",
                "timezone_isDaylightSaving", "timezone_nextOffsetChange");
        location.geoPosition = geo(c, "geo_latitude", "geo_longitude");
        return location;
    }

    private HourlyForecastBean readHour(Cursor c) {
        HourlyForecastBean hour = new HourlyForecastBean();
        hour.locationKey = text(c, "locationKey");
        hour.language = text(c, "language");
        // The stored position is read back into hourlyPosition, and groupNum is the hour count the
        // row was fetched with.
        hour.hourlyPosition = (int) number(c, "position");
        hour.groupNum = (int) number(c, "groupNum");
        hour.isDetail = number(c, "isDetail") != 0;
        hour.dateTime = text(c, "dateTime");
        hour.epochDateTime = number(c, "epochDateTime");
        hour.weatherIcon = text(c, "weatherIcon");
        hour.iconPhrase = text(c, "iconPhrase");
        hour.isDaylight = number(c, "isDaylight") != 0;
        hour.relativeHumidity = (int) number(c, "relativeHumidity");
        hour.uvIndex = (int) number(c, "uvIndex");
        hour.uvIndexText = text(c, "uvIndexText");
        hour.precipitationProbability = (int) number(c, "precipitationProbability");
        hour.rainProbability = (int) number(c, "rainProbability");
        hour.snowProbability = (int) number(c, "snowProbability");
        hour.iceProbability = (int) number(c, "iceProbability");
        hour.cloudCover = (int) number(c, "cloudCover");
        // Each measure is read through unit() under its own column prefix, so any measure whose
        // three columns are all null stays null.
        hour.temperature = unit(c, "temp");
        hour.realFeelTemperature = unit(c, "rtemp");
        hour.wetBulbTemperature = unit(c, "wbt");
        hour.dewPoint = unit(c, "dp");
        hour.wind = wind(c, "wind");
        hour.windGust = wind(c, "wg");
        hour.visibility = unit(c, "visibility");
        hour.ceiling = unit(c, "ceiling");
        hour.rain = unit(c, "rain");
        hour.snow = unit(c, "snow");
        hour.ice = unit(c, "ice");
        hour.totalLiquid = unit(c, "liquid");
        return hour;
    }
}
