/*
 * The device's position for "my location": the fused provider, else the platform's location manager,
 * else the Baidu SDK, and the server's IP location when none of them has a fix (each gets a while to answer);
 * the place is handed on off the main thread, where the city of it is looked up.
 */
package app.location2;

import android.content.Context;
import android.location.Location;

import java.util.concurrent.TimeUnit;

import app.weather.callbacks.CallbackDispatcher;
import app.weather.mapper.ResponseMapper;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class Locator {
    private static final long WAIT_SECONDS = 10L;

    private Locator() {
    }

    public static Observable<Location> locate(Context context) {
        return new FusedLocationObservable(context).timeout(WAIT_SECONDS, TimeUnit.SECONDS, Observable.empty())
                .switchIfEmpty(new LocationObservable(context).timeout(WAIT_SECONDS, TimeUnit.SECONDS, Observable.empty()))
                .switchIfEmpty(new BaiduLocationObservable(context).timeout(WAIT_SECONDS, TimeUnit.SECONDS, Observable.empty()))
                .switchIfEmpty(IpLocator.api().fetchLocation().subscribeOn(Schedulers.io())
                        .map(ResponseMapper.Companion.getIpLocationMapper()).cast(Location.class))
                .take(1)
                .doOnNext(CallbackDispatcher.DISPATCH_10)
                .observeOn(Schedulers.io());
    }
}
