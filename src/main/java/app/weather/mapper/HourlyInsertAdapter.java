/*
 * Writes one hourly forecast as a 60-column row of HourlyTable for Room, flattening each nested
 * measurement into its own group of columns. After the scalar fields in slots 1 to 18, each
 * measurement takes three slots (value, unit, unit type). Each wind object takes six: its speed
 * triple, then direction degrees and names, in the order createQuery lists them. Room compiles the
 * SQL once and calls bind per forecast; a null measurement writes NULL to its whole group, so each
 * call sets all 60 slots.
 */
package app.weather.mapper;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbebex.weatherapi.DirectionBean;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

/**
 * Binds a {@link HourlyForecastBean} to the insert-or-replace statement of the {@code HourlyTable} table.
 */
public final class HourlyInsertAdapter extends EntityInsertionAdapter {

    /**
     * Passes the database to Room's adapter, which compiles createQuery's SQL and runs bind for
     * each forecast handed to an insert.
     */
    public HourlyInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE lets an hour that is saved again overwrite the row it conflicts with,
        // instead of failing. The column prefixes follow the bind order: temp, rtemp, wbt and dp
        // hold the temperature, real-feel, wet-bulb and dew point groups; wind and wg hold wind
        // and gust. There are 60 columns and 60 placeholders, so inserting a column anywhere
        // shifts every later index in bind.
        return "INSERT OR REPLACE INTO `HourlyTable` (" +
                "`locationKey`," +
                "`language`," +
                "`position`," +
                "`groupNum`," +
                "`isDetail`," +
                "`dateTime`," +
                "`epochDateTime`," +
                "`weatherIcon`," +
                "`iconPhrase`," +
                "`isDaylight`," +
                "`relativeHumidity`," +
                "`uvIndex`," +
                "`uvIndexText`," +
                "`precipitationProbability`," +
                "`rainProbability`," +
                "`snowProbability`," +
                "`iceProbability`," +
                "`cloudCover`," +
                "`temp_value`," +
                "`temp_unit`," +
                "`temp_unitType`," +
                "`rtemp_value`," +
                "`rtemp_unit`," +
                "`rtemp_unitType`," +
                "`wbt_value`," +
                "`wbt_unit`," +
                "`wbt_unitType`," +
                "`dp_value`," +
                "`dp_unit`," +
                "`dp_unitType`," +
                "`wind_spreedvalue`," +
                "`wind_spreedunit`," +
                "`wind_spreedunitType`," +
                "`wind_dirdegrees`," +
                "`wind_dirlocalized`," +
                "`wind_direnglish`," +
                "`wg_spreedvalue`," +
                "`wg_spreedunit`," +
                "`wg_spreedunitType`," +
                "`wg_dirdegrees`," +
                "`wg_dirlocalized`," +
                "`wg_direnglish`," +
                "`visibility_value`," +
                "`visibility_unit`," +
                "`visibility_unitType`," +
                "`ceiling_value`," +
                "`ceiling_unit`," +
                "`ceiling_unitType`," +
                "`rain_value`," +
                "`rain_unit`," +
                "`rain_unitType`," +
                "`snow_value`," +
                "`snow_unit`," +
                "`snow_unitType`," +
                "`ice_value`," +
                "`ice_unit`," +
                "`ice_unitType`," +
                "`liquid_value`," +
                "`liquid_unit`," +
                "`liquid_unitType`" +
                ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // The cast fails with ClassCastException for any other type. A null locationKey is stored
        // as NULL here rather than rejected.
        HourlyForecastBean hour = (HourlyForecastBean) object;
        if (hour.locationKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, hour.locationKey);
        }
        if (hour.language == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, hour.language);
        }
        // Position, group number and the detail flag are bound as integers. A boolean is stored as
        // 1 for true and 0 for false, so an isDetail of true becomes 1.
        statement.bindLong(3, hour.getHourlyPosition());
        statement.bindLong(4, hour.getGroupNum());
        statement.bindLong(5, hour.isDetail() ? 1L : 0L);
        if (hour.dateTime == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, hour.dateTime);
        }
        // The epoch time is stored as a number alongside the text dateTime in slot 6, so both
        // forms of the timestamp are kept.
        statement.bindLong(7, hour.getEpochDateTime());
        if (hour.weatherIcon == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, hour.weatherIcon);
        }
        if (hour.iconPhrase == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, hour.iconPhrase);
        }
        // Daylight, humidity, UV index, the four probabilities and cloud cover are bound straight
        // through bindLong with no null branch. Only the UV text in 13 can be NULL in this run of
        // slots.
        statement.bindLong(10, hour.isDaylight() ? 1L : 0L);
        statement.bindLong(11, hour.getRelativeHumidity());
        statement.bindLong(12, hour.getUvIndex());
        if (hour.getUvIndexText() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, hour.getUvIndexText());
        }
        statement.bindLong(14, hour.getPrecipitationProbability());
        statement.bindLong(15, hour.getRainProbability());
        statement.bindLong(16, hour.getSnowProbability());
        statement.bindLong(17, hour.getIceProbability());
        statement.bindLong(18, hour.getCloudCover());
        // Temperature fills 19 to 21. The measurement value is bound as text through bindString,
        // not as a number. Unit type is bound as an integer when the object exists, and as NULL,
        // not 0, when it does not.
        UnitValueBean temperature = hour.getTemperature();
        if (temperature != null) {
            if (temperature.value == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, temperature.value);
            }
            if (temperature.unit == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, temperature.unit);
            }
            statement.bindLong(21, temperature.getUnitType());
        } else {
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
        }
        // Real-feel temperature follows the same three-slot pattern in 22 to 24.
        UnitValueBean rTemp = hour.getRealFeelTemperature();
        if (rTemp != null) {
            if (rTemp.value == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, rTemp.value);
            }
            if (rTemp.unit == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, rTemp.unit);
            }
            statement.bindLong(24, rTemp.getUnitType());
        } else {
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
        }
        // Wet-bulb temperature uses 25 to 27.
        UnitValueBean wbTemp = hour.getWetBulbTemperature();
        if (wbTemp != null) {
            if (wbTemp.value == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, wbTemp.value);
            }
            if (wbTemp.unit == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, wbTemp.unit);
            }
            statement.bindLong(27, wbTemp.getUnitType());
        } else {
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
        }
        // Dew point is read from the field directly rather than through a getter, and fills 28 to
        // 30.
        UnitValueBean dp = hour.dewPoint;
        if (dp != null) {
            if (dp.value == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, dp.value);
            }
            if (dp.unit == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, dp.unit);
            }
            statement.bindLong(30, dp.getUnitType());
        } else {
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
        }
        // Wind spans six slots: the speed triple in 31 to 33, then direction degrees, localized
        // name and English name in 34 to 36. Each half is checked on its own, so a wind with a
        // speed but no direction still writes the speed and NULLs only 34 to 36. A null wind NULLs
        // all six.
        WindUnitsBean wind = hour.wind;
        if (wind != null) {
            UnitValueBean speed = wind.getSpeed();
            if (speed != null) {
                if (speed.value == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, speed.value);
                }
                if (speed.unit == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, speed.unit);
                }
                statement.bindLong(33, speed.getUnitType());
            } else {
                statement.bindNull(31);
                statement.bindNull(32);
                statement.bindNull(33);
            }
            // Degrees are bound as an integer only when a direction exists; otherwise slot 34 is
            // NULL.
            DirectionBean dir = wind.getDirection();
            if (dir != null) {
                statement.bindLong(34, dir.getDegrees());
                if (dir.getLocalized() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, dir.getLocalized());
                }
                if (dir.getEnglish() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, dir.getEnglish());
                }
            } else {
                statement.bindNull(34);
                statement.bindNull(35);
                statement.bindNull(36);
            }
        } else {
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
        }
        // Wind gust repeats the wind layout six slots later, in 37 to 42. Any change to the wind
        // layout has to be made in both blocks with the same offset.
        WindUnitsBean gust = hour.windGust;
        if (gust != null) {
            UnitValueBean speed = gust.getSpeed();
            if (speed != null) {
                if (speed.value == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, speed.value);
                }
                if (speed.unit == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, speed.unit);
                }
                statement.bindLong(39, speed.getUnitType());
            } else {
                statement.bindNull(37);
                statement.bindNull(38);
                statement.bindNull(39);
            }
            DirectionBean dir = gust.getDirection();
            if (dir != null) {
                statement.bindLong(40, dir.getDegrees());
                if (dir.getLocalized() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, dir.getLocalized());
                }
                if (dir.getEnglish() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, dir.getEnglish());
                }
            } else {
                statement.bindNull(40);
                statement.bindNull(41);
                statement.bindNull(42);
            }
        } else {
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
            statement.bindNull(42);
        }
        // Visibility, ceiling, rain, snow, ice and total liquid each take the next three slots,
        // from 43 up to 60, in the order the columns are listed in createQuery.
        UnitValueBean visibility = hour.visibility;
        if (visibility != null) {
            if (visibility.value == null) {
                statement.bindNull(43);
            } else {
                statement.bindString(43, visibility.value);
            }
            if (visibility.unit == null) {
                statement.bindNull(44);
            } else {
                statement.bindString(44, visibility.unit);
            }
            statement.bindLong(45, visibility.getUnitType());
        } else {
            statement.bindNull(43);
            statement.bindNull(44);
            statement.bindNull(45);
        }
        UnitValueBean ceiling = hour.getCeiling();
        if (ceiling != null) {
            if (ceiling.value == null) {
                statement.bindNull(46);
            } else {
                statement.bindString(46, ceiling.value);
            }
            if (ceiling.unit == null) {
                statement.bindNull(47);
            } else {
                statement.bindString(47, ceiling.unit);
            }
            statement.bindLong(48, ceiling.getUnitType());
        } else {
            statement.bindNull(46);
            statement.bindNull(47);
            statement.bindNull(48);
        }
        UnitValueBean rain = hour.getRain();
        if (rain != null) {
            if (rain.value == null) {
                statement.bindNull(49);
            } else {
                statement.bindString(49, rain.value);
            }
            if (rain.unit == null) {
                statement.bindNull(50);
            } else {
                statement.bindString(50, rain.unit);
            }
            statement.bindLong(51, rain.getUnitType());
        } else {
            statement.bindNull(49);
            statement.bindNull(50);
            statement.bindNull(51);
        }
        UnitValueBean snow = hour.getSnow();
        if (snow != null) {
            if (snow.value == null) {
                statement.bindNull(52);
            } else {
                statement.bindString(52, snow.value);
            }
            if (snow.unit == null) {
                statement.bindNull(53);
            } else {
                statement.bindString(53, snow.unit);
            }
            statement.bindLong(54, snow.getUnitType());
        } else {
            statement.bindNull(52);
            statement.bindNull(53);
            statement.bindNull(54);
        }
        UnitValueBean ice = hour.getIce();
        if (ice != null) {
            if (ice.value == null) {
                statement.bindNull(55);
            } else {
                statement.bindString(55, ice.value);
            }
            if (ice.unit == null) {
                statement.bindNull(56);
            } else {
                statement.bindString(56, ice.unit);
            }
            statement.bindLong(57, ice.getUnitType());
        } else {
            statement.bindNull(55);
            statement.bindNull(56);
            statement.bindNull(57);
        }
        // The last group returns early after binding 58 to 60 instead of using an else. Any code
        // added after this block would be skipped for forecasts that have a total liquid value.
        UnitValueBean liquid = hour.getTotalLiquid();
        if (liquid != null) {
            if (liquid.value == null) {
                statement.bindNull(58);
            } else {
                statement.bindString(58, liquid.value);
            }
            if (liquid.unit == null) {
                statement.bindNull(59);
            } else {
                statement.bindString(59, liquid.unit);
            }
            statement.bindLong(60, liquid.getUnitType());
            // Exits here, so the NULL bindings below never run when total liquid is present.
            return;
        }
        // Reached only when total liquid is null. Binding NULL explicitly keeps a value bound for
        // a previous forecast on the reused statement from landing in this row.
        statement.bindNull(58);
        statement.bindNull(59);
        statement.bindNull(60);
    }
}
