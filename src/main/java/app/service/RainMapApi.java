/*
 * Retrofit endpoint that fetches weather-maps.json relative to the base URL and emits it as a
 * RainViewBean.
 */
package app.service;

import com.evbebex.weather.model.RainViewBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface RainMapApi {
    @GET("weather-maps.json")
    Observable<RainViewBean> fetchRainView();
}
