package app.location2;

import android.content.Context;

import functions.Func0;

import gmslocation.FusedClient;
import gmslocation.LocationApi;

import runtime.LambdaBase;

public final class LocationClientProvider extends LambdaBase implements Func0 {

    public final FusedLocationObservable observable;

    public LocationClientProvider(FusedLocationObservable observable) {
        super(0);
        this.observable = observable;
    }

    @Override
    public final Object invoke() {
        Context context = observable.context;
        com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> api = LocationApi.api;
        return new FusedClient(context);
    }
}
