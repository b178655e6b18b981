/*
 * Maps a weather condition code string to drawable or color resource IDs for several icon styles,
 * widget art, backgrounds and effect colors. Each style method first turns the code into a shared
 * index with getCodeIndex, which pads one-digit codes, adds an "n" suffix to certain codes at
 * night, and looks the result up in codeIndex. Each style method then switches on that index, not
 * on the raw code. resolveIcon and resolveIconLegacy read the chosen style from AppSettings and
 * hand the call to one style method. Empty or unknown codes become -1, which every method sends to
 * a clear-sky resource, picked by the day flag in most of them.
 */
package app.util;

import com.bumptech.glide.manager.b_2;
import com.channel.weather.forecast.R;
import androidx.collection.ArrayMap;
import settings.AppSettings;
import kotlin.Pair;

/**
 * Holds no per-instance state: the methods read only their arguments, the static codeIndex table
 * and, in the two resolve methods, AppSettings, so any instance gives the same results.
 */
public final class WeatherIconMapper {

    public static final app.util.WeatherIconMapper INSTANCE = new app.util.WeatherIconMapper();
    /**
     * Refers to the same object as INSTANCE, so callers may use either name.
     */
    public static final app.util.WeatherIconMapper instance = INSTANCE;

    // Map of weather codes to their corresponding index for looking up icons/colors
    public static final ArrayMap<String, Integer> codeIndex;

    static {
        // Keys are two-digit codes, some with an "n" night suffix, and values are indexes from -1
        // to 22 that every style switch below relies on. Several codes share one index, for
        // example "01" and "02" both give 0, so they always get the same resource. Changing a
        // value here changes every style at once.
        codeIndex = new ArrayMap<>();
        // getCodeIndex rewrites an empty code to "-1", so this entry makes an empty code return
        // -1, the same as a code missing from the table.
        codeIndex.put("-1",-1);
        codeIndex.put("01", 0);
        codeIndex.put("02", 0);
        codeIndex.put("03", 2);
        codeIndex.put("04", 2);
        codeIndex.put("05", 10);
        codeIndex.put("06", 4);
        codeIndex.put("07", 6);
        // Reached when getCodeIndex adds the suffix at night, or when a caller passes "07n"
        // directly. Most styles draw 6 and 7 alike, but getEffectColor and getWidgetIcon give 7 a
        // night resource.
        codeIndex.put("07n", 7);
        codeIndex.put("08", 6);
        codeIndex.put("08n", 7);
        codeIndex.put("11", 8);
        codeIndex.put("11n", 9);
        codeIndex.put("12", 11);
        codeIndex.put("13", 14);
        codeIndex.put("14", 14);
        codeIndex.put("15", 13);
        codeIndex.put("16", 13);
        codeIndex.put("17", 13);
        codeIndex.put("18", 11);
        // "18n" and "19n" map to the same index as their day codes, so the night suffix does not
        // change the result for these two codes.
        codeIndex.put("18n", 11);
        codeIndex.put("19", 17);
        codeIndex.put("19n", 17);
        codeIndex.put("20", 18);
        codeIndex.put("21", 18);
        codeIndex.put("22", 12);
        // At night "22" and "24" move from index 12 to 22. Of the methods here, only
        // getBackgroundIcon draws those indexes differently, using snow_bg_night instead of
        // snow_bg.
        codeIndex.put("22n", 22);
        codeIndex.put("23", 20);
        codeIndex.put("24", 12);
        codeIndex.put("24n", 22);
        codeIndex.put("25", 16);
        codeIndex.put("26", 16);
        codeIndex.put("27", 16);
        codeIndex.put("28", 16);
        codeIndex.put("29", 16);
        codeIndex.put("30", 0);
        // The suffixed codes "30n", "31n" and "32n" give 1, the night clear index. Their day codes
        // give 0.
        codeIndex.put("30n", 1);
        codeIndex.put("31", 0);
        codeIndex.put("31n", 1);
        codeIndex.put("32", 0);
        codeIndex.put("32n", 1);
        // "33" and "34" are not in the suffix switch of getCodeIndex, so they give the night clear
        // index 1 even when day is true.
        codeIndex.put("33", 1);
        codeIndex.put("34", 1);
        codeIndex.put("35", 3);
        codeIndex.put("36", 5);
        codeIndex.put("37", 10);
        codeIndex.put("38", 5);
        codeIndex.put("39", 15);
        codeIndex.put("40", 15);
        codeIndex.put("41", 13);
        codeIndex.put("42", 13);
        codeIndex.put("43", 19);
        codeIndex.put("44", 21);
    }

    /**
     * Checks four raw, unpadded codes before any lookup. So "5" always returns haze_day, while
     * "05" goes through index 10 and picks the haze icon by the day flag. Likewise "37" always
     * returns haze_night. "17" and "41" return the party_thunder drawables instead of the plain
     * thunder icon that their index 13 would give.
     */
    public final int getIcon(String iconId, boolean day) {
        b_2.n(iconId, "iconId");
        // Each case label is the String.hashCode of the literal tested inside it. The equals call
        // guards against a different string with the same hash. For example, "17" hashes to
        // 49*31+55 = 1574.
        switch (iconId.hashCode()) {
            case 53:
                if (iconId.equals("5")) {
                    return R.drawable.aa_icon_haze_day;
                }
                break;
            case 1574:
                if (iconId.equals("17")) {
                    return R.drawable.aa_icon_party_thunder;
                }
                break;
            case 1636:
                if (iconId.equals("37")) {
                    return R.drawable.aa_icon_haze_night;
                }
                break;
            case 1661:
                if (iconId.equals("41")) {
                    return R.drawable.aa_icon_party_thunder_n;
                }
                break;
        }

        // For example, "07" with day false becomes "07n", which gives index 7 and so
        // aa_icon_cloudy. The default branch is reached only by -1, because every index from 0 to
        // 22 has a case.
        switch (this.getCodeIndex(iconId, day)) {
            case 0:
                return R.drawable.aa_icon_clear;
            case 2:
            case 4:
                return R.drawable.aa_icon_partycloudy;
            case 1:
                return R.drawable.aa_icon_clear_n;
            case 3:
            case 5:
                return R.drawable.aa_icon_partycloudy_n;
            case 6:
            case 7:
                return R.drawable.aa_icon_cloudy;
            case 8:
            case 9:
                return R.drawable.aa_icon_fog;
            case 10:
                return day ? R.drawable.aa_icon_haze_day : R.drawable.aa_icon_haze_night;
            case 11:
                return R.drawable.aa_icon_rain;
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return R.drawable.aa_icon_snow;
            case 13:
                return R.drawable.aa_icon_thunder;
            case 14:
                return R.drawable.aa_icon_shower_day;
            case 15:
                return R.drawable.aa_icon_shower_night;
            default:
                return day ? R.drawable.aa_icon_clear : R.drawable.aa_icon_clear_n;
        }
    }


    // Picks the icon from the icon style chosen in the settings
    public final int resolveIcon(String iconId, boolean day) {
        b_2.n(iconId, "iconId");

        // Style values 0, 2, 3, 5 and 6 choose the simple, flat, Apollo, getIcon and animated
        // sets. Any other value, including 1 and 4, falls through to getLargeIcon. For style 6,
        // only the drawable half of the animated pair is returned, not the asset URI.
        switch (AppSettings.getIcon()) {
            case 0:
                return getSimpleIcon(iconId, day);
            case 2:
                return getFlatIcon(iconId, day);
            case 3:
                return getApolloIcon(iconId, day);
            case 5:
                return getIcon(iconId, day);
            case 6:
                return getAnimatedIcon(iconId, day).getFirst();
            default:
                return getLargeIcon(iconId, day);
        }
    }

    // Same as resolveIcon, but falls back to the small icons
    public final int resolveIconLegacy(String iconId, boolean day) {
        b_2.n(iconId, "iconId");

        // Uses the same dispatch as resolveIcon for values 0, 2, 3, 5 and 6. The two methods
        // return different results only when the setting is outside those five values.
        switch (AppSettings.getIcon()) {
            case 0:
                return getSimpleIcon(iconId, day);
            case 2:
                return getFlatIcon(iconId, day);
            case 3:
                return getApolloIcon(iconId, day);
            case 5:
                return getIcon(iconId, day);
            case 6:
                return getAnimatedIcon(iconId, day).getFirst();
            default:
                return getSmallIcon(iconId, day);
        }
    }

    public final Pair<Integer, String> getAnimatedIcon(String iconId, boolean day) {
        b_2.n(iconId, "iconId");


        return switch (getCodeIndex(iconId, day)) {
            case 0 -> new Pair<>(R.drawable.zz_icon_clear_d, "file:///android_asset/icon-anims/anim_clear_d.webp");
            case 1 -> new Pair<>(R.drawable.zz_icon_clear_n, "file:///android_asset/icon-anims/anim_clear_n.webp");
            case 2 -> new Pair<>(R.drawable.zz_icon_party_cloudy_d, "file:///android_asset/icon-anims/anim_party_cloudy_d.webp");
            case 3 -> new Pair<>(R.drawable.zz_icon_party_cloudy_n, "file:///android_asset/icon-anims/anim_party_cloudy_n.webp");
            case 4 -> new Pair<>(R.drawable.zz_icon_party_cloudy_d, "file:///android_asset/icon-anims/anim_party_cloudy_d.webp");
            case 5 -> new Pair<>(R.drawable.zz_icon_party_cloudy_n, "file:///android_asset/icon-anims/anim_party_cloudy_n.webp");
            case 6 -> new Pair<>(R.drawable.zz_icon_cloudy, "file:///android_asset/icon-anims/anim_cloudy.webp");
            case 7 -> new Pair<>(R.drawable.zz_icon_cloudy, "file:///android_asset/icon-anims/anim_cloudy.webp");
            case 8 -> new Pair<>(R.drawable.zz_icon_fog, "file:///android_asset/icon-anims/anim_fog.webp");
            case 9 -> new Pair<>(R.drawable.zz_icon_fog, "file:///android_asset/icon-anims/anim_fog.webp");
            case 10 -> day ?
                    new Pair<>(R.drawable.zz_icon_haze_d, "file:///android_asset/icon-anims/anim_haze_d.webp") :
                    new Pair<>(R.drawable.zz_icon_haze_n, "file:///android_asset/icon-anims/anim_haze_n.webp");
            case 11 -> new Pair<>(R.drawable.zz_icon_rain, "file:///android_asset/icon-anims/anim_rain.webp");
            case 12 -> new Pair<>(R.drawable.zz_icon_snow, "file:///android_asset/icon-anims/anim_snow.webp");
            case 13 -> new Pair<>(R.drawable.zz_icon_leidian, "file:///android_asset/icon-anims/anim_leidian.webp");
            case 14 -> new Pair<>(R.drawable.zz_icon_rain, "file:///android_asset/icon-anims/anim_rain.webp");
            case 15 -> new Pair<>(R.drawable.zz_icon_rain, "file:///android_asset/icon-anims/anim_rain.webp");
            case 16 -> new Pair<>(R.drawable.zz_icon_sleet, "file:///android_asset/icon-anims/anim_sleet.webp");
            case 17 -> new Pair<>(R.drawable.zz_icon_snow, "file:///android_asset/icon-anims/anim_snow.webp");
            case 18 -> new Pair<>(R.drawable.zz_icon_snow, "file:///android_asset/icon-anims/anim_snow.webp");
            case 19 -> new Pair<>(R.drawable.zz_icon_snow, "file:///android_asset/icon-anims/anim_snow.webp");
            case 20 -> new Pair<>(R.drawable.zz_icon_snow, "file:///android_asset/icon-anims/anim_snow.webp");
            case 21 -> new Pair<>(R.drawable.zz_icon_snow, "file:///android_asset/icon-anims/anim_snow.webp");
            case 22 -> new Pair<>(R.drawable.zz_icon_snow, "file:///android_asset/icon-anims/anim_snow.webp");
            default -> day ?
                    new Pair<>(R.drawable.zz_icon_clear_d, "file:///android_asset/icon-anims/anim_clear_d.webp") :
                    new Pair<>(R.drawable.zz_icon_clear_n, "file:///android_asset/icon-anims/anim_clear_n.webp");
        };
    }

    /**
     * Returns an index to be used when determining which icon/color to return.
     *
     * @param iconId should be formatted as a weather code (i.e."01", "02", etc); a single digit gets a leading zero
     * @return index of the weather code. Returns -1 if weather code is erronious or invalid.  @example 01 returns 0
     */
    public final int getCodeIndex(String iconId, boolean day) {
        // Worked example: "7" with day false is padded to "07", matches hash 1543, becomes "07n",
        // and returns 7.
        String adjustedIconId = iconId;
        b_2.n(iconId, "iconId");
        // Strings of three or more characters, such as "07n", skip the padding and match no suffix
        // case, so they go straight to the lookup. This lets callers pass codes that already carry
        // the suffix.
        if (adjustedIconId.length() == 0) {
            adjustedIconId = "-1";
        } else if (adjustedIconId.length() == 1) {
            adjustedIconId = "0" + adjustedIconId;
        }
        //If a night code is what we have, and not a day code, we need the night icon which is signified by the "n" suffix
        switch (adjustedIconId.hashCode()) {
            // Only these ten codes take the suffix. Every other code, such as "33", is looked up
            // as it stands, whatever the day flag.
            case 1543:
                if (!adjustedIconId.equals("07")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
            case 1544:
                if (!adjustedIconId.equals("08")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
            case 1568:
                if (!adjustedIconId.equals("11")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
            case 1575:
                if (!adjustedIconId.equals("18")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
            case 1576:
                if (!adjustedIconId.equals("19")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
            case 1600:
                if (!adjustedIconId.equals("22")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
            case 1602:
                if (!adjustedIconId.equals("24")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
            case 1629:
                if (!adjustedIconId.equals("30")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
            case 1630:
                if (!adjustedIconId.equals("31")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
            case 1631:
                if (!adjustedIconId.equals("32")) {
                    break;
                }
                if (!day) {
                    adjustedIconId = adjustedIconId + "n";
                }
                break;
        }

        // Any key missing from the table, such as "99" or "7n" (two characters, so it is not
        // padded), returns -1, the same result as an empty code.
        Integer index = codeIndex.getOrDefault(adjustedIconId, null);
        if (index != null) {
            return (int) index;
        } else {
            return -1;
        }
    }


    /**
     * Index 0 has no case and shares the default with -1, so both return appollo_clear without
     * reading the day flag. Haze (10) is drawn with the fog icon.
     */
    public final int getApolloIcon(String iconId, boolean day) {
        b_2.n(iconId, "iconId");
        return switch (this.getCodeIndex(iconId, day)) {
            case 2, 4 -> R.drawable.appollo_few_clouds;
            case 1 -> R.drawable.appollo_clear_n;
            case 3, 5 -> R.drawable.appollo_few_clouds_n;
            case 6, 7 -> R.drawable.appollo_clouds;
            case 8, 9, 10 -> R.drawable.appollo_fog;
            case 11 -> R.drawable.appollo_rain;
            case 12, 17, 16, 18, 19, 20, 21, 22 -> R.drawable.appollo_snow;
            case 13 -> R.drawable.appollo_thunderstorm;
            case 14 -> R.drawable.appollo_shower;
            case 15 -> R.drawable.appollo_shower_n;
            default -> R.drawable.appollo_clear;
        };
    }

    /**
     * The default is reached only by -1, because every index from 0 to 22 has a case. For 13, 14
     * and 15 this method returns the same drawables as getLargeIcon.
     */
    public final int getSmallIcon(String iconId, boolean isDay) {
        b_2.n(iconId, "iconId");
        return switch (this.getCodeIndex(iconId, isDay)) {
            case 0 -> R.drawable.ic_sun_min;
            case 1 -> R.drawable.ic_sleep_min;
            case 6, 7 -> R.drawable.ic_cloudy_min;
            case 8, 9, 10 -> R.drawable.ic_fog_min;
            case 11 -> R.drawable.ic_rain_min;
            case 12, 17, 18, 19, 20, 21, 22 -> R.drawable.ic_snow_min;
            case 13 -> R.drawable.ic_thunderstorm;
            case 16 -> R.drawable.ic_sleet_min;
            case 3, 5 -> R.drawable.ic_partly_night_min;
            case 2, 4 -> R.drawable.ic_partly_day_min;
            case 14 -> R.drawable.ic_day_shadower;
            case 15 -> R.drawable.ic_night_shadower;
            default -> isDay ? R.drawable.ic_sun_min : R.drawable.ic_sleep_min;
        };
    }

    /**
     * This is the only icon method here that gives index 2 and 4, and index 3 and 5, different
     * drawables (few clouds versus scattered clouds).
     */
    public final int getFlatIcon(String iconId, boolean isDay) {
        b_2.n(iconId, "iconId");
        return switch (this.getCodeIndex(iconId, isDay)) {
            case 0 -> R.drawable.ic_fl_clear_day;
            case 1 -> R.drawable.ic_fl_clear_night;
            case 2 -> R.drawable.ic_fl_few_clouds_day;
            case 3 -> R.drawable.ic_fl_few_clouds_night;
            case 4 -> R.drawable.ic_fl_scattered_clouds_day;
            case 5 -> R.drawable.ic_fl_scattered_clouds_night;
            case 6, 7 -> R.drawable.ic_fl_broken_clouds;
            case 8, 9 -> R.drawable.ic_fl_fog;
            case 10 -> isDay ? R.drawable.ic_fl_hazy : R.drawable.ic_fl_hazy_night;
            case 11 -> R.drawable.ic_fl_rain;
            case 12, 17, 16, 18, 19, 20, 21, 22 -> R.drawable.ic_fl_snow;
            case 13 -> R.drawable.ic_fl_thunderstorm;
            case 14 -> R.drawable.ic_fl_shower;
            case 15 -> R.drawable.ic_fl_shower_night;
            default -> isDay ? R.drawable.ic_fl_clear_day : R.drawable.ic_fl_clear_night;
        };
    }

    /**
     * Haze (10) returns one drawable for day and night. Only the default, reached by -1, reads the
     * day flag.
     */
    public final int getWiIcon(String iconId, boolean day) {
        b_2.n(iconId, "iconId");
        return switch (this.getCodeIndex(iconId, day)) {
            case 0 -> R.drawable.wi_clear;
            case 1 -> R.drawable.wi_clear_n;
            case 2, 4 -> R.drawable.wi_few_clouds;
            case 3, 5 -> R.drawable.wi_few_clouds_n;
            case 6, 7 -> R.drawable.wi_clouds;
            case 8, 9 -> R.drawable.wi_fog;
            case 10 -> R.drawable.wi_hazy;
            case 11 -> R.drawable.wi_rain;
            case 12, 17, 16, 18, 19, 20, 21, 22 -> R.drawable.wi_snow;
            case 13 -> R.drawable.wi_thunderstorm;
            case 14 -> R.drawable.wi_shower;
            case 15 -> R.drawable.wi_shower_n;
            default -> day ? R.drawable.wi_clear : R.drawable.wi_clear_n;
        };
    }

    /**
     * This is the only icon method here with a separate drawable for each index from 17 to 21.
     * Index 12 and 22 share the plain snow icon.
     */
    public final int getSimpleIcon(String iconId, boolean isDay) {
        b_2.n(iconId, "iconId");
        return switch (this.getCodeIndex(iconId, isDay)) {
            case 0 -> R.drawable.ic_simple_clear;
            case 1 -> R.drawable.ic_simple_nt_clear;
            case 2, 4 -> R.drawable.ic_simple_mostlycloudy;
            case 3, 5 -> R.drawable.ic_simple_nt_mostlycloudy;
            case 6, 7 -> R.drawable.ic_simple_cloudy;
            case 8, 9 -> R.drawable.ic_simple_fog;
            case 10 -> R.drawable.ic_simple_hazy;
            case 11 -> R.drawable.ic_simple_rain_heavy;
            case 12, 22 -> R.drawable.ic_simple_snow;
            case 13 -> R.drawable.ic_simple_tstorms;
            case 14 -> R.drawable.ic_simple_sunnyshowers;
            case 15 -> R.drawable.ic_simple_nt_sunnyshowers;
            case 16 -> R.drawable.ic_simple_sleet;
            case 17 -> R.drawable.ic_simple_flurries;
            case 18 -> R.drawable.ic_simple_cloud_flurries_day;
            case 19 -> R.drawable.ic_simple_nt_cloud_flurries;
            case 20 -> R.drawable.ic_simple_cloud_snow;
            case 21 -> R.drawable.ic_simple_nt_cloud_snow;
            default -> isDay ? R.drawable.ic_simple_clear : R.drawable.ic_simple_nt_clear;
        };
    }

    /**
     * Night partly-cloudy indexes 3 and 5 share the day background. Both -1 and 0 return
     * clear_day_bg without reading isDay, so an unknown code at night still gets the day
     * background. Night snow (19, 21, 22) gets snow_bg_night.
     */
    public final int getBackgroundIcon(String iconId, boolean isDay) {
        b_2.n(iconId, "iconId");
        return switch (this.getCodeIndex(iconId, isDay)) {
            case 1 -> R.drawable.clear_night_bg;
            case 2, 3, 4, 5 -> R.drawable.partly_cloudy_day_bg;
            case 6, 7 -> R.drawable.cloudy_bg;
            case 8, 9, 10 -> R.drawable.fog_bg;
            case 11, 14, 15 -> R.drawable.rain_bg;
            case 12, 17, 18, 20 -> R.drawable.snow_bg;
            case 13 -> R.drawable.weather_tstorn_bg;
            case 16 -> R.drawable.sleet_bg;
            case 19, 21, 22 -> R.drawable.snow_bg_night;
            default -> R.drawable.clear_day_bg;
        };
    }

    /**
     * The odd indexes from 1 to 9 are the night variants, and all of them give effect_bg_night.
     * For example, "30" at night becomes "30n", gives index 1, and returns that color. Index 0 and
     * -1 share effect_bg_clear.
     */
    public final int getEffectColor(String iconId, boolean isDay) {
        b_2.n(iconId, "iconId");
        return switch (this.getCodeIndex(iconId, isDay)) {
            case 1,3,5,7,9 -> R.color.effect_bg_night;
            case 2 -> R.color.effect_bg_few_chouds;
            case 4 -> R.color.effect_bg_scattered_clouds;
            case 6 -> R.color.effect_bg_brocken_clouds;
            case 8 -> R.color.effect_bg_fog;
            case 10 -> R.color.effect_bg_hazy;
            case 11, 14, 15 -> R.color.effect_bg_rain;
            case 12, 17, 16, 18, 19, 20, 21, 22 -> R.color.effect_bg_snow;
            case 13 -> R.color.effect_bg_thunderstorm;
            default -> R.color.effect_bg_clear;
        };
    }

    /**
     * Matches getSmallIcon case for case, but with the larger drawables. It is also the fallback
     * of resolveIcon for unlisted style settings.
     */
    public final int getLargeIcon(String iconId, boolean isDay) {
        b_2.n(iconId, "iconId");
        return switch (this.getCodeIndex(iconId, isDay)) {
            case 0 -> R.drawable.ic_sun_max;
            case 1 -> R.drawable.ic_sleep_max;
            case 6, 7 -> R.drawable.ic_cloudy_max;
            case 8, 9,10 -> R.drawable.ic_fog_max;
            case 11 -> R.drawable.ic_rain_max;
            case 12,17,18,19,20,21,22 -> R.drawable.ic_snow_max;
            case 13 -> R.drawable.ic_thunderstorm;
            case 16 -> R.drawable.ic_sleet_max;
            case 3,5 -> R.drawable.ic_partly_cloudy_night_max;
            case 2,4 -> R.drawable.ic_partly_cloudy_day_max;
            case 14 -> R.drawable.ic_day_shadower;
            case 15 -> R.drawable.ic_night_shadower;
            default -> isDay ? R.drawable.ic_sun_max : R.drawable.ic_sleep_max;
        };
    }

    public final int getWidgetIcon(String iconId, boolean isDay) {
        b_2.n(iconId, "iconId");
        // Index 6 is grouped with the day clouds and 7 with the night clouds, unlike most icon
        // styles here, which draw both alike. Every index from 0 to 22 returns inside the switch.
        switch (this.getCodeIndex(iconId, isDay)) {
            case 1:
                return R.drawable.widget_clear_night;
            case 2:
            case 4:
            case 6:
                return R.drawable.widget_clouds;
            case 3:
            case 5:
            case 7:
                return R.drawable.widget_clouds_night;
            case 8:
            case 9:
            case 10:
                return R.drawable.widget_fog_hazy;
            case 11:
                return R.drawable.widget_rain;
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return R.drawable.widget_snow;
            case 13:
                return R.drawable.widget_thunderstorm;
            case 0:
                return R.drawable.widget_clear;
            case 14:
            case 15:
             return R.drawable.widget_shower;
        }
        // Reached only for index -1, that is, for empty or unknown codes.
        return R.drawable.widget_clear;
    }
}
