/*
 * Supplies the fused location client for FusedLocationObservable's lazy field, built from that
 * observable's context when first needed.
 */
package app.location2;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationClientProvider extends Lambda implements Function0 {

    public final FusedLocationObservable observable;

    public LocationClientProvider(FusedLocationObservable observable) {
        super(0);
        this.observable = observable;
    }

    @Override
    public final Object invoke() {
        Context context = observable.context;
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        // The client is created from the observable's stored context, so it is only as long-lived
        // as that context.
        return LocationServices.getFusedLocationProviderClient(context);
    }
}
