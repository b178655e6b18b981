package app.service;

import com.evbebex.weather.model.RainViewBean;

import network.ApiCall;

import retrofit2.http.GET;

public interface RainMapApi {
    @GET("weather-maps.json")
    ApiCall<RainViewBean> fetchRainView();
}
