/*
 * Gets the device location through Google's fused location provider as an RxJava Observable.
 * Subscribing first checks that fine or coarse permission is granted, and otherwise completes at
 * once with no value. It then asks for the last known location and, since useFineLocation is
 * false, also for a current balanced-power fix. Each result is handed to a listener built with
 * this observable and the observer. Errors while setting up either request are swallowed, so the
 * other request is still tried.
 */
package app.location2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import callbacks.ObserverCallback;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import dialogs.DialogCancelListener;

import io.reactivex.android.MainThreadDisposable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Priority;

import helpers.MainThreadPoster;

import java.util.Objects;

import listeners.EmitLocationListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

public final class FusedLocationObservable extends Observable<Location> {

    public final Context context;
    /**
     * Always false as constructed, so subscribeActual never returns after the last-location
     * request and always asks for a current fix as well.
     */
    public final boolean useFineLocation;
    public final Lazy clientLazy;
    /**
     * 15 * 60 * 1000 = 900000 ms, fifteen minutes.
     */
    public final int timeoutMillis;
    public boolean disposed;

    public FusedLocationObservable(Context context) {
        this.context = context;
        this.useFineLocation = false;
        this.timeoutMillis = 15 * 60 * 1000;
        // The client is built only on first getClient, so a subscriber without permission never
        // creates it.
        this.clientLazy = MainThreadPoster.lazy(new LocationClientProvider(this));
    }

    public final FusedLocationProviderClient getClient() {
        return (FusedLocationProviderClient) clientLazy.getValue();
    }

    @Override
    public final void subscribeActual(Observer<? super Location> u) {
        // Either permission is enough; completion happens only when both are denied.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (u != null) {
                // An empty disposable is passed first, since observers expect onSubscribe before
                // any terminal event.
                u.onSubscribe(Disposables.empty());
                u.onComplete();
            }
            return;
        }
        if (u != null) {
            u.onSubscribe(new MainThreadDisposable() {
                @Override
                public final void onDispose() {
                    // The flag is set when the observer disposes, so anything that checks it can
                    // stop emitting.
                    disposed = true;
                    onDisposed();
                }
            });
        }
        try {
            FusedLocationProviderClient client = getClient();
            Objects.requireNonNull(client);
            client.getLastLocation().addOnSuccessListener(new ObserverCallback(this, u));
            if (useFineLocation) return;
        } catch (Exception ignored) {

        }
        try {
            FusedLocationProviderClient client = getClient();

            // Balanced power accuracy with no cancellation token; success and failure go to
            // separate listeners, each given this observable and the observer.
            client.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
                    .addOnSuccessListener(new EmitLocationListener(this, u)).addOnFailureListener(new DialogCancelListener(this, u));
        } catch (Exception ignored) {

        }
    }

    public final void onDisposed() {

    }
}
