package app.location2;

import com.bumptech.glide.manager.b_2;

import http.HttpClient;

import reactive.ApiCall;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

import support.RxCallAdapterFactory;

/**
 * 根据 IP 定位
 */
public final class IpLocator {

    public static final IpLocator instance = new IpLocator();
    public static final IpLocationApi api = new Retrofit.Builder()
        .addCallAdapterFactory(new RxCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .client(new HttpClient())
        .baseUrl("http://ip-api.com/")
        .build()
        .create(IpLocationApi.class);

    public interface IpLocationApi {
        @GET("json")
        ApiCall<IpLocatorRequest> fetchLocation();
    }

    public static final class IpLocatorRequest {

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof IpLocatorRequest)) {
                return false;
            } else {
                Double lat = 0.0;
                if (!b_2.h(lat, 0.0)) {
                    return false;
                } else {
                    return b_2.h(0.0, 0.0);
                }
            }
        }

        @Override
        public final int hashCode() {
            long bits = Double.doubleToLongBits(0.0);
            int result = (int) (bits ^ bits >>> 32);
            bits = Double.doubleToLongBits(0.0);
            result = result * 31 + (int) (bits ^ (bits >>> 32));
            return result;
        }

        @Override
        public final String toString() {
            return "LocationBean(lat=0.0, lon=0.0)";
        }

    }
}
