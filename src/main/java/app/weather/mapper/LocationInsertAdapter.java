/*
 * Turns a location record into one 35-column row of the locations table for Room. It flattens the
 * region, the country (with that country's own time zone and position), the administrative area,
 * and the location's own time zone and position into prefixed columns. Room takes the SQL from
 * createQuery and then calls bind per location, matching each placeholder to a bind index in the
 * same order. A null nested object turns every column of its group into NULL, and a null country
 * also blanks its nested time zone and position columns.
 */
package app.weather.mapper;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbebex.weatherapi.locations.AdministrativeArea;
import com.evbebex.weatherapi.locations.CountryBean;
import com.evbebex.weatherapi.locations.GeoPositionBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.RegionBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

/**
 * Binds a {@link LocationBean} to the insert-or-replace statement of the {@code locations} table.
 */
public final class LocationInsertAdapter extends EntityInsertionAdapter {

    /**
     * Room's adapter uses the database to compile createQuery's SQL and run bind for each location
     * inserted.
     */
    public LocationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE overwrites a conflicting existing row instead of failing, so saving a
        // location again replaces it. The row stores two time zones and two positions. The
        // country_* columns come from the country's nested objects, while timezone_* and geo_*
        // come from the location itself. 35 columns match 35 placeholders, so any added column
        // needs a placeholder and a bind at the same position.
        return "INSERT OR REPLACE INTO `locations` (" +
                "`locationKey`," +
                "`language`," +
                "`type`," +
                "`rank`," +
                "`localizedName`," +
                "`englishName`," +
                "`primaryPostalCode`," +
                "`isAlias`," +
                "`region_id`," +
                "`region_localizedName`," +
                "`region_englishName`," +
                "`country_id`," +
                "`country__localizedName`," +
                "`country_englishName`," +
                "`country_code`," +
                "`country_name`," +
                "`country_gmtOffset`," +
                "`country_isDaylightSaving`," +
                "`country_nextOffsetChange`," +
                "`country_latitude`," +
                "`country_longitude`," +
                "`adminis_id`," +
                "`adminis__localizedName`," +
                "`adminis_englishName`," +
                "`adminis_level`," +
                "`adminis_localizedType`," +
                "`adminis_englishType`," +
                "`adminis_countryID`," +
                "`timezone_code`," +
                "`timezone_name`," +
                "`timezone_gmtOffset`," +
                "`timezone_isDaylightSaving`," +
                "`timezone_nextOffsetChange`," +
                "`geo_latitude`," +
                "`geo_longitude`" +
                ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // Casting fails with ClassCastException for any other type. Slots 1 to 8 hold the
        // location's own scalar fields: strings become NULL when absent, rank is bound directly,
        // and the alias flag is stored as 1 or 0.
        LocationBean entity = (LocationBean) object;
        if (entity.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.key);
        }
        if (entity.language == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.language);
        }
        if (entity.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getType());
        }
        statement.bindLong(4, entity.getRank());
        if (entity.getLocalizedName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getLocalizedName());
        }
        if (entity.getEnglishName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getEnglishName());
        }
        if (entity.getPrimaryPostalCode() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getPrimaryPostalCode());
        }
        statement.bindLong(8, entity.isAlias() ? 1L : 0L);
        // Region fills 9 to 11, or writes NULL to all three when the region is missing.
        RegionBean region = entity.getRegion();
        if (region != null) {
            if (region.getId() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, region.getId());
            }
            if (region.getLocalizedName() == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, region.getLocalizedName());
            }
            if (region.getEnglishName() == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, region.getEnglishName());
            }
        } else {
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
        }
        // The country block covers 12 to 21: id and names, then its time zone in 15 to 19 and its
        // position in 20 and 21. Unlike the city adapter, the time zone and position are handled
        // inside this one branch, so the else must NULL all ten slots.
        CountryBean country = entity.getCountry();
        if (country != null) {
            if (country.getId() == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, country.getId());
            }
            if (country.get_localizedName() == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, country.get_localizedName());
            }
            if (country.getEnglishName() == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, country.getEnglishName());
            }
            // The country time zone's code and name go to the country_code and country_name
            // columns. For example, a country whose time zone is null but whose position is set
            // writes NULL to 15 to 19, and still binds latitude and longitude at 20 and 21.
            TimeZoneBean countryTz = country.getTimeZone();
            if (countryTz != null) {
                if (countryTz.getCode() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, countryTz.getCode());
                }
                if (countryTz.getName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, countryTz.getName());
                }
                statement.bindDouble(17, countryTz.getGmtOffset());
                statement.bindLong(18, countryTz.isDaylightSaving() ? 1L : 0L);
                if (countryTz.getNextOffsetChange() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, countryTz.getNextOffsetChange());
                }
            } else {
                statement.bindNull(15);
                statement.bindNull(16);
                statement.bindNull(17);
                statement.bindNull(18);
                statement.bindNull(19);
            }
            GeoPositionBean geo = country.getGeoPosition();
            if (geo != null) {
                statement.bindDouble(20, geo.getLatitude());
                statement.bindDouble(21, geo.getLongitude());
            } else {
                statement.bindNull(20);
                statement.bindNull(21);
            }
        } else {
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
        }
        // The administrative area fills 22 to 28 in one branch. Its level is bound as an integer
        // only when the area exists; otherwise it is NULL rather than 0.
        AdministrativeArea admin = entity.getAdministrativeArea();
        if (admin != null) {
            if (admin.getId() == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, admin.getId());
            }
            if (admin.get_localizedName() == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, admin.get_localizedName());
            }
            if (admin.getEnglishName() == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, admin.getEnglishName());
            }
            statement.bindLong(25, admin.getLevel());
            if (admin.getLocalizedType() == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, admin.getLocalizedType());
            }
            if (admin.getEnglishType() == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, admin.getEnglishType());
            }
            if (admin.getCountryID() == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, admin.getCountryID());
            }
        } else {
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
        }
        // The location's own time zone fills 29 to 33, independent of the country's in 15 to 19.
        // One can be NULL while the other is set. The daylight flag again becomes 1 or 0.
        TimeZoneBean tz = entity.getTimeZone();
        if (tz != null) {
            if (tz.getCode() == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, tz.getCode());
            }
            if (tz.getName() == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, tz.getName());
            }
            statement.bindDouble(31, tz.getGmtOffset());
            statement.bindLong(32, tz.isDaylightSaving() ? 1L : 0L);
            if (tz.getNextOffsetChange() == null) {
                statement.bindNull(33);
            } else {
                statement.bindString(33, tz.getNextOffsetChange());
            }
        } else {
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
        }
        // The location's own latitude and longitude close the row at 34 and 35, the last
        // placeholders in createQuery. They are separate from the country position in 20 and 21.
        GeoPositionBean geo = entity.getGeoPosition();
        if (geo != null) {
            statement.bindDouble(34, geo.getLatitude());
            statement.bindDouble(35, geo.getLongitude());
        } else {
            statement.bindNull(34);
            statement.bindNull(35);
        }
    }
}
