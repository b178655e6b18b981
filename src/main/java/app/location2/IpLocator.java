/*
 * Looks up an approximate location from the device's IP address through a JSON endpoint. api()
 * builds a Retrofit service with RxJava2 call adapters and Gson conversion, and fetchLocation
 * returns the response as an IpLocatorRequest carrying latitude and longitude. The bean supplies
 * value equality, hashing and a readable form.
 */
package app.location2;

import com.bumptech.glide.manager.b_2;

import app.api.ApiEndpoints;
import com.evbebex.weather.App;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * 根据 IP 定位
 */
public final class IpLocator {

    /**
     * Shared instance; the api factory is static, so callers do not need it to make requests.
     */
    public static final IpLocator instance = new IpLocator();
    // Built when used, so the base-URL setting read now applies
    public static IpLocationApi api() {
        // Each call builds a new Retrofit with its own OkHttpClient, so callers should keep the
        // returned service and not call this per request.
        return new Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(new OkHttpClient())
        .baseUrl(ApiEndpoints.baseUrl(App.Companion.getInstance()))
        .build()
        .create(IpLocationApi.class);
    }

    public interface IpLocationApi {
        /**
         * The path "json" is resolved against the base URL, so that URL must end with a slash for
         * it to be appended.
         */
        @GET("json")
        Observable<IpLocatorRequest> fetchLocation();
    }

    /**
     * Gson fills lat and lon from the response fields of the same names; a missing field stays
     * 0.0.
     */
    public static final class IpLocatorRequest {
        public double lat;
        public double lon;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof IpLocatorRequest)) {
                return false;
            } else {
                IpLocatorRequest that = (IpLocatorRequest) other;
                if (!b_2.h(lat, that.lat)) {
                    return false;
                } else {
                    return b_2.h(lon, that.lon);
                }
            }
        }

        @Override
        public final int hashCode() {
            // Combines the bit patterns of both fields as 31 * h(lat) + h(lon), where h folds the
            // 64 bits into 32; (0.0, 0.0) gives 0. Because raw bits are used, 0.0 and -0.0 hash
            // differently.
            long bits = Double.doubleToLongBits(lat);
            int result = (int) (bits ^ bits >>> 32);
            bits = Double.doubleToLongBits(lon);
            result = result * 31 + (int) (bits ^ (bits >>> 32));
            return result;
        }

        @Override
        public final String toString() {
            // The label printed is "LocationBean", not the class name.
            return "LocationBean(lat=" + lat + ", lon=" + lon + ")";
        }

    }
}
