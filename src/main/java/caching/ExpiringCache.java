package caching;

import java.util.concurrent.TimeUnit;

/* Cache whose entries live for a fixed time; only the lifetime is used so far. */
public final class ExpiringCache<T> {
    public final long lifetimeMillis;

    public ExpiringCache(long duration, TimeUnit unit) {
        this.lifetimeMillis = unit.toMillis(duration);
    }
}
