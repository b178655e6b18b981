/*
 * Treats a persisted installation entry's auth token as expired when it is empty or will lapse
 * within the next hour. One shared instance is created lazily from the clock singleton. The
 * current time always comes from System.currentTimeMillis. The stored clock is only checked for
 * null.
 */
package app.cache;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.SystemClock;

public final class ExpiryChecker {
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static ExpiryChecker instance;
    public final SystemClock source;

    public ExpiryChecker(SystemClock source) {
        this.source = source;
    }

    public static ExpiryChecker getInstance() {
        SystemClock millisSource = SystemClock.getInstance();
        if (instance == null) {
            instance = new ExpiryChecker(millisSource);
        }
        return instance;
    }

    public final long currentMillis() {
        Objects.requireNonNull(source);
        return System.currentTimeMillis();
    }

    public final boolean isExpired(PersistedInstallationEntry entry) {
        String entryId = entry.getAuthToken();
        if (TextUtils.isEmpty(entryId)) {
            return true;
        }
        long expiryTimeSeconds = entry.getTokenCreationEpochInSecs() + entry.getExpiresInSecs();
        // Adding an hour moves the cut-off forward. For example, a token created at 1000 s with a
        // 3600 s lifetime ends at 4600. At 1000 s the cut-off is 4600, so the token is not expired
        // because 4600 < 4600 is false. At 1001 s the cut-off is 4601, so it is expired.
        long notBefore = currentSeconds() + ONE_HOUR_SECONDS;
        return expiryTimeSeconds < notBefore;
    }

    public final long currentSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentMillis());
    }
}
