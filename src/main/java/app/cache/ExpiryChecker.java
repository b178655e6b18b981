package app.cache;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import clock.WallClock;
import store.StoredEntry;

public final class ExpiryChecker {
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static ExpiryChecker instance;
    public final WallClock source;

    public ExpiryChecker(WallClock source) {
        this.source = source;
    }

    public static ExpiryChecker getInstance() {
        if (WallClock.instance == null) {
            WallClock.instance = new WallClock();
        }
        WallClock millisSource = WallClock.instance;
        if (instance == null) {
            instance = new ExpiryChecker(millisSource);
        }
        return instance;
    }

    public final long currentMillis() {
        Objects.requireNonNull(source);
        return System.currentTimeMillis();
    }

    public final boolean isExpired(StoredEntry entry) {
        String entryId = entry.getId();
        if (TextUtils.isEmpty(entryId)) {
            return true;
        }
        long expiryTimeSeconds = entry.getIssuedAtSeconds() + entry.getLifetimeSeconds();
        long notBefore = currentSeconds() + ONE_HOUR_SECONDS;
        return expiryTimeSeconds < notBefore;
    }

    public final long currentSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentMillis());
    }
}
