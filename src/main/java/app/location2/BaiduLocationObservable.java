/*
 * Gets one location fix from the Baidu location SDK as a one-shot RxJava Observable. Subscribing
 * sets the downstream, hands it a disposable, then starts a client that polls every two seconds.
 * The listener drops failure codes and out-of-range coordinates, emits the first valid fix as an
 * Android Location, then stops the client and completes. The listener and the disposable share the
 * disposed flag and downstream, and whichever runs first marks the stream finished and unregisters
 * the listener from the client.
 */
package app.location2;

import android.content.Context;
import android.location.Location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.manager.b_2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import utils.ContextUtils;

public final class BaiduLocationObservable extends Observable<Location> {
    public final Context context;
    public LocationClient client;
    public LocationClientOption mOption;
    public Observer<? super Location> downstream;
    /**
     * Set once the stream is finished, by a delivered fix or by disposal; later callbacks then
     * return without doing anything.
     */
    public boolean disposed;

    public final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public final void onReceiveLocation(BDLocation location) {
            // Callbacks that were already queued can arrive after stopping, so this check stops
            // them from emitting or completing a second time.
            if (disposed) {
                return;
            }
            Observer<? super Location> us = downstream;
            if (location == null) {
                return;
            }
            // 62, 67 and 167 are the SDK's failure codes
            if (location.getLocType() == 167 || location.getLocType() == 67 || location.getLocType() == 62) {
                return;
            }
            // Coordinates that fail validate are dropped the same way as failure codes, so the
            // client keeps polling until a valid fix arrives.
            if (!validate(location.getLatitude(), location.getLongitude())) {
                return;
            }
            if (us != null) {
                // Only latitude and longitude are copied; other fields of the new Location keep
                // their defaults.
                Location aosLocation = new Location("BAIDU_SDK_LOCATION");
                aosLocation.setLatitude(location.getLatitude());
                aosLocation.setLongitude(location.getLongitude());
                us.onNext(aosLocation);
            }
            Observer<? super Location> current = downstream;
            // State is cleared before the client is stopped, so a callback that arrives during the
            // stop sees disposed and returns.
            disposed = true;
            downstream = null;
            client.unRegisterLocationListener(this);
            client.stop();
            if (current != null) {
                current.onComplete();
            }
        }
    };

    public BaiduLocationObservable(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribeActual(Observer<? super Location> u) {
        // The downstream is stored before onSubscribe, so a fix can reach it as soon as the client
        // starts.
        this.downstream = u;
        if (u != null) {
            u.onSubscribe(new MainThreadDisposable() {
                @Override
                public final void onDispose() {
                    // Both the disposable and a delivered fix set disposed, so disposing after
                    // completion does nothing.
                    if (BaiduLocationObservable.this.disposed) return;
                    BaiduLocationObservable.this.downstream = null;
                    BaiduLocationObservable.this.disposed = true;
                    try {
                        LocationClient client = BaiduLocationObservable.this.client;
                        // client is still null if disposal comes before the client is created, for
                        // example after the availability check has already completed the stream.
                        if (client == null) {
                            b_2.w("client");
                            throw null;
                        }
                        client.unRegisterLocationListener(BaiduLocationObservable.this.mListener);
                        LocationClient client2 = BaiduLocationObservable.this.client;
                        if (client2 == null) {
                            b_2.w("client");
                            throw null;
                        }
                        client2.stop();
                    } catch (Exception ignored) {

                    }
                }
            });
        }
        // The observer may dispose inside onSubscribe; in that case no client is started.
        if (disposed) {
            return;
        }
        // Without location available, the observer completes with no value and no client is
        // created.
        if (!ContextUtils.isLocationAvailable(context)) {
            if (u != null) {
                u.onComplete();
            }
            return;
        }
        LocationClient.setAgreePrivacy(true);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // The client repeats its request every 2000 ms, so it keeps polling until the listener
        // accepts a fix and stops it.
        option.setScanSpan(2000);
        option.setIsNeedAddress(false);
        option.setIsNeedLocationDescribe(false);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(false);
        option.setIsNeedLocationPoiList(false);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        mOption = option;
        client = new LocationClient(context);
        client.setLocOption(mOption);
        client.registerLocationListener(mListener);
        client.start();
        client.requestLocation();
    }

    /**
     * Rejects values out of range and known placeholders: (91, 10) fails the range test and (0, 0)
     * is treated as no fix. Double.MIN_VALUE is the smallest positive double, not the most
     * negative one.
     */
    private boolean validate(double lat, double lon) {
        if (lat > 90 || lat < -90 || lon > 180 || lon < -180)
            return false;
        if (lat == 0 && lon == 0)
            return false;
        if (lat == Double.MIN_VALUE || lon == Double.MIN_VALUE)
            return false;
        else if (lat == Double.MAX_VALUE || lon == Double.MAX_VALUE)
            return false;
        else
            return true;

    }
}
