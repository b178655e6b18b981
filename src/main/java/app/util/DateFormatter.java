/*
 * Formats times, day names and short dates for display, following the app's 12/24-hour and
 * day/month settings in AppSettings. formatAmPm and formatTime share one lazily created
 * SimpleDateFormat. Every call sets that formatter's time zone and pattern before formatting, so
 * its output does not depend on the previous call. A null zone means the device default.
 * formatWithPattern and formatShortDate instead build a new formatter on each call.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import settings.AppSettings;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    /**
     * Built with an empty pattern on first access; callers must apply a pattern before formatting.
     */
    public static final Lazy dateFormat = LazyKt.lazy(new Function0() {
        public final Object invoke() {
            return new SimpleDateFormat("", Locale.getDefault());
        }
    });

    /**
     * Returns only the AM/PM marker of the instant in the given zone.
     */
    public final String formatAmPm(long time, TimeZone timeZone) {
        if (timeZone == null) {
            getDateFormat().setTimeZone(TimeZone.getDefault());
        } else {
            getDateFormat().setTimeZone(timeZone);
        }
        // applyLocalizedPattern reads the pattern letters in the locale's localized form rather
        // than the ASCII letters.
        getDateFormat().applyLocalizedPattern("a");
        String format = getDateFormat().format(Long.valueOf(time));
        com.bumptech.glide.manager.b_2.m(format, "sDateFormat.format(time)");
        return format;
    }

    public final String formatTime(long time, TimeZone timeZone) {
        if (timeZone == null) {
            getDateFormat().setTimeZone(TimeZone.getDefault());
        } else {
            getDateFormat().setTimeZone(timeZone);
        }
        // With the 12-hour setting, 13:05 gives "1:05"; otherwise it gives "13:05".
        if (is12HourFormat()) {
            try {
                getDateFormat().applyLocalizedPattern("h:mm");
                String format = getDateFormat().format(Long.valueOf(time));
                com.bumptech.glide.manager.b_2.m(format, "sDateFormat.format(time)");
                return format;
            } catch (Exception unused) {
            }
        }
        getDateFormat().applyLocalizedPattern("H:mm");
        String format2 = getDateFormat().format(Long.valueOf(time));
        com.bumptech.glide.manager.b_2.m(format2, "sDateFormat.format(time)");
        return format2;
    }

    public final String getDayName(long time, TimeZone timeZone) {
        TimeZone timeZone2;
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(time);
            if (timeZone == null) {
                timeZone2 = TimeZone.getDefault();
            } else {
                timeZone2 = timeZone;
            }
            // Setting the zone after the time keeps the same instant, and the calendar fields are
            // recomputed for that zone.
            instance.setTimeZone(timeZone2);
            // Fields 7 and 1 are Calendar.DAY_OF_WEEK and Calendar.SHORT, giving a short weekday
            // such as "Mon" in an English locale.
            String displayName = instance.getDisplayName(7, 1, Locale.getDefault());
            com.bumptech.glide.manager.b_2.m(displayName, "getInstance().let {\n    …          )\n            }");
            return displayName;
        } catch (Exception unused) {
            // Any failure yields an empty string rather than an exception.
            return "";
        }
    }

    public final String formatWithPattern(long time, String format, TimeZone timeZone) {
        com.bumptech.glide.manager.b_2.n(format, "format");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        // A null zone leaves the new formatter on its default zone.
        if (timeZone != null) {
            simpleDateFormat.setTimeZone(timeZone);
        }
        String format2 = simpleDateFormat.format(instance.getTime());
        com.bumptech.glide.manager.b_2.m(format2, "dateFormat.format(calendar.time)");
        return format2;
    }

    public final String formatShortDate(long time, TimeZone timeZone) {
        // Setting 0 puts the day first: 5 March gives "05/3"; any other value gives "3/05".
        return formatWithPattern(time, AppSettings.getDateFormat() == 0 ? "dd/M" : "M/dd", timeZone);
    }

    public final SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat) dateFormat.getValue();
    }

    public final boolean is12HourFormat() {
        // Setting value 0 selects the 12-hour clock.
        return AppSettings.getTimeFormat() == 0;
    }
}
