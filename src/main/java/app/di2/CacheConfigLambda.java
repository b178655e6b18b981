/*
 * A single shared function that configures Firebase Remote Config settings. It sets the minimum
 * fetch interval to 3600 seconds, which is one hour, so fetches inside that window are answered
 * from the cached values.
 */
package app.di2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class CacheConfigLambda extends Lambda implements Function1 {
    public static final CacheConfigLambda INSTANCE;

    public CacheConfigLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        FirebaseRemoteConfigSettings.Builder $this$remoteConfigSettings = (FirebaseRemoteConfigSettings.Builder) o;
        com.bumptech.glide.manager.b_2.n($this$remoteConfigSettings, "$this$remoteConfigSettings");
        $this$remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }

    static {
        CacheConfigLambda cacheConfigLambda;
        cacheConfigLambda = new CacheConfigLambda();
        // One instance is enough because invoke keeps no state between calls.
        INSTANCE = cacheConfigLambda;
    }
}
