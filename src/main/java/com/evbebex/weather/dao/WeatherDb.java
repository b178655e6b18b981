package com.evbebex.weather.dao;

import androidx.room.RoomDatabase;

import app.weather.mapper.WeatherDao;

/*
 * The app's Room database: cities, locations, current conditions, daily and hourly forecasts.
 * Built by Room.databaseBuilder, which instantiates the hand-written WeatherDb_Impl.
 */
public abstract class WeatherDb extends RoomDatabase {

    public abstract WeatherDao weatherDao();
}
