package app.location2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import apitasks.TaskCall;

import callbacks.ObserverCallback;

import compat.Permissions;

import core.LazyValue;

import dialogs.DialogCancelListener;

import disposables.CallbackDisposable;

import gmslocation.FusedClient;

import helpers.MainThreadPoster;

import java.util.Objects;

import listeners.EmitLocationListener;

import reactive.ApiCall;
import reactive.Observer;

import remote.ClientCall;

public final class FusedLocationObservable extends ApiCall<Location> {

    public final Context context;
    public final boolean useFineLocation;
    public final LazyValue clientLazy;
    public final int timeoutMillis;
    public boolean disposed;

    public FusedLocationObservable(Context context) {
        this.context = context;
        this.useFineLocation = false;
        this.timeoutMillis = 15 * 60 * 1000;
        this.clientLazy = (LazyValue) MainThreadPoster.lazy(new LocationClientProvider(this));
    }

    public final FusedClient getClient() {
        return (FusedClient) clientLazy.getValue();
    }

    @Override
    public final void subscribeActual(Observer<? super Location> u) {
        if (Permissions.check(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                Permissions.check(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (u != null) {
                u.onComplete();
            }
            return;
        }
        if (u != null) {
            u.onSubscribe(new CallbackDisposable() {
                @Override
                public final void onDispose() {
                    disposed = true;
                    onDisposed();
                }
            });
        }
        try {
            FusedClient client = getClient();
            Objects.requireNonNull(client);
            TaskCall.Builder builder = new TaskCall.Builder<>();
            builder.call = new ClientCall(client, 5);
            builder.methodKey = 2414;
            client.doRead(builder.build()).f(new ObserverCallback(this, u, 3));
            if (useFineLocation) return;
        } catch (Exception ignored) {

        }
        try {
            FusedClient client = getClient();

            client.getLocationTask().f(new EmitLocationListener(this, u, 1)).d(new DialogCancelListener(this, u, 2));
        } catch (Exception ignored) {

        }
    }

    public final void onDisposed() {

    }
}
