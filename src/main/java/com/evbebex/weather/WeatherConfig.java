/*
 * Empty final subclass of ConfigHolder.ConfigEntry with no members of its own.
 */
package com.evbebex.weather;

import config.ConfigHolder;

public final class WeatherConfig extends ConfigHolder.ConfigEntry {
}
