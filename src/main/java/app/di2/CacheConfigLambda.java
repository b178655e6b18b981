package app.di2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import remoteconfig.RemoteConfigSettings;

public final class CacheConfigLambda extends Lambda implements Function1 {
    public static final CacheConfigLambda instance;

    public CacheConfigLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        RemoteConfigSettings.Builder $this$remoteConfigSettings = (RemoteConfigSettings.Builder) o;
        com.bumptech.glide.manager.b_2.n($this$remoteConfigSettings, "$this$remoteConfigSettings");
        $this$remoteConfigSettings.minimumFetchIntervalInSeconds = 3600L;
        return Unit.INSTANCE;
    }

    static {
        CacheConfigLambda cacheConfigLambda;
        cacheConfigLambda = new CacheConfigLambda();
        instance = cacheConfigLambda;
    }
}
