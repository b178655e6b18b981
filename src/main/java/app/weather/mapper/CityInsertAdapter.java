/*
 * Flattens a city record and its nested country, time zone, geographic position and administrative
 * area into one 22-column row of the Citys table for Room. Room takes the SQL from createQuery and
 * then calls bind once per entity. The order of columns in the SQL and the index passed to each
 * bind call must therefore stay in step. Any nested object may be null: a missing one turns its
 * whole group of columns into NULL, and the other groups are still written.
 */
package app.weather.mapper;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbebex.weatherapi.locations.AdministrativeArea;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.CountryBean;
import com.evbebex.weatherapi.locations.GeoPositionBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

/**
 * Binds a {@link CityBean} to the insert-or-replace statement of the {@code Citys} table.
 */
public final class CityInsertAdapter extends EntityInsertionAdapter {

    /**
     * Room's insertion adapter uses the database to compile createQuery's SQL into a statement
     * that it reuses for later inserts.
     */
    public CityInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE deletes an existing row that breaks a uniqueness constraint and writes
        // this one instead, so saving a city again replaces the stored row. The 22 placeholders
        // map one-to-one, in order, onto the column list. Adding a column means adding a
        // placeholder and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `Citys` (`version`,`locationKey`,`type`,`rank`,`localizedName`,`country_id`,`country__localizedName`," +
                "`country_englishName`,`country_code`,`country_name`,`country_gmtOffset`,`country_isDaylightSaving`,`country_nextOffsetChange`," +
                "`country_latitude`,`country_longitude`,`admin_id`,`admin__localizedName`,`admin_englishName`,`admin_level`,`admin_localizedType`," +
                "`admin_englishType`,`admin_countryID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // The cast throws ClassCastException if Room is handed anything other than a CityBean.
        // Bind indexes are 1-based, so slot 1 is the first column, version.
        CityBean entity = (CityBean) object;
        statement.bindLong(1, entity.getVersion());
        if (entity.key == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.key);
        }
        if (entity.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getType());
        }
        statement.bindLong(4, entity.getRank());
        if (entity.localizedName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.localizedName);
        }
        // Slots 6 to 8 carry the country's id and names. A missing country writes NULL to each
        // slot, so no value bound for an earlier row on the reused statement stays in place.
        CountryBean country = entity.getCountry();
        if (country != null) {
            if (country.getId() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, country.getId());
            }
            if (country.get_localizedName() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, country.get_localizedName());
            }
            if (country.getEnglishName() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, country.getEnglishName());
            }
        } else {
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
        }
        // The country_code and country_name columns are filled from the country's time zone code
        // and name, not from the country itself. The same time zone also supplies the offset, the
        // daylight flag (true becomes 1, false 0) and the next change. For example, a country with
        // no time zone still fills 6 to 8 and 14 to 15, but writes NULL to 9 to 13.
        if (country != null) {
            TimeZoneBean tz = country.getTimeZone();
            if (tz != null) {
                if (tz.getCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, tz.getCode());
                }
                if (tz.getName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tz.getName());
                }
                statement.bindDouble(11, tz.getGmtOffset());
                statement.bindLong(12, tz.isDaylightSaving() ? 1L : 0L);
                if (tz.getNextOffsetChange() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, tz.getNextOffsetChange());
                }
            } else {
                statement.bindNull(9);
                statement.bindNull(10);
                statement.bindNull(11);
                statement.bindNull(12);
                statement.bindNull(13);
            }
        } else {
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
        }
        // Slots 14 and 15 take the country's latitude and longitude as doubles. Both are NULL when
        // either the country or its position is absent.
        if (country != null) {
            GeoPositionBean geo = country.getGeoPosition();
            if (geo != null) {
                statement.bindDouble(14, geo.getLatitude());
                statement.bindDouble(15, geo.getLongitude());
            } else {
                statement.bindNull(14);
                statement.bindNull(15);
            }
        } else {
            statement.bindNull(14);
            statement.bindNull(15);
        }
        // The administrative area is bound in two passes: its names go in 16 to 18 here, then
        // level, types and country id go in 19 to 22 below.
        AdministrativeArea admin = entity.getAdministrativeArea();
        if (admin != null) {
            if (admin.getId() == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, admin.getId());
            }
            if (admin.get_localizedName() == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, admin.get_localizedName());
            }
            if (admin.getEnglishName() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, admin.getEnglishName());
            }
        } else {
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
        }
        // Level is bound only when the area exists. With no area, all four slots are NULL rather
        // than 0.
        if (admin != null) {
            statement.bindLong(19, admin.getLevel());
            if (admin.getLocalizedType() == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, admin.getLocalizedType());
            }
            if (admin.getEnglishType() == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, admin.getEnglishType());
            }
            if (admin.getCountryID() == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, admin.getCountryID());
            }
        } else {
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
        }
    }
}
