package aqi

import com.evbebex.weather.model.AqiResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/*
 * Retrofit interface of the air quality API: the AQI nearest to a position.
 */
interface AqiApi {
    @GET("aqi")
    fun requestAqiBy(
        @Query("lat") lat: Float,
        @Query("lon") lng: Float,
        @Query("token") token: String
    ): Observable<AqiResponse>
}
