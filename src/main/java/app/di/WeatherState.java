/*
 * Keeps process-wide observable weather state: current conditions, hourly and daily forecasts
 * wrapped in Resource, the selected and pending locations, and the city list. Every holder is a
 * static MutableLiveData, so all screens that observe one share a single value. updateCities
 * compares a new city list with the stored one before posting it.
 */
package app.di;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.Iterator;
import java.util.List;

public final class WeatherState {

    /**
     * Singleton used to reach updateCities; the LiveData fields themselves are static and need no
     * instance.
     */
    public static final WeatherState INSTANCE = new WeatherState();

    public static final androidx.lifecycle.MutableLiveData<Resource<CurrentConditionBean>> currentConditionData = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<Resource<List<HourlyForecastBean>>> hourlyForecastData = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<Resource<DailyForecastsBean>> dailyForecastData = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<LocationBean> selectedLocationData = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<LocationBean> pendingLocationData = new androidx.lifecycle.MutableLiveData<>();
    public static final androidx.lifecycle.MutableLiveData<List<CityBean>> citiesData = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Each *LiveData field points at the same object as its *Data counterpart, so observing
     * through one name and posting through the other reach the same observers.
     */
    public static final androidx.lifecycle.MutableLiveData<Resource<CurrentConditionBean>> currentConditionLiveData = currentConditionData;
    public static final androidx.lifecycle.MutableLiveData<Resource<List<HourlyForecastBean>>> hourlyForecastLiveData = hourlyForecastData;
    public static final androidx.lifecycle.MutableLiveData<Resource<DailyForecastsBean>> dailyForecastLiveData = dailyForecastData;
    public static final androidx.lifecycle.MutableLiveData<LocationBean> selectedLocationLiveData = selectedLocationData;
    public static final androidx.lifecycle.MutableLiveData<LocationBean> pendingLocationLiveData = pendingLocationData;
    public static final androidx.lifecycle.MutableLiveData<List<CityBean>> citiesLiveData = citiesData;

    // Publishes the list only when its size or any city key differs from the current value.
    public final void updateCities(List<CityBean> list) {
        // A null list gives a null size, so the key loop is skipped and only the size check
        // decides whether null is posted.
        Integer newSize = list != null ? Integer.valueOf(list.size()) : null;
        List<CityBean> current = citiesData.getValue();
        boolean unchanged = com.bumptech.glide.manager.b_2.h(newSize, current != null ? Integer.valueOf(current.size()) : null);
        if (unchanged && list != null) {
            Iterator<CityBean> iterator = list.iterator();
            // index walks the current list in step with the new one; the current value is re-read
            // on every pass, and the loop does not stop at the first differing key.
            int index = 0;
            while (iterator.hasNext()) {
                String key = iterator.next().getKey();
                List<CityBean> currentCities = citiesData.getValue();
                com.bumptech.glide.manager.b_2.k(currentCities);
                if (!com.bumptech.glide.manager.b_2.h(key, currentCities.get(index).getKey())) {
                    unchanged = false;
                }
                index++;
            }
        }
        if (!unchanged) {
            // postValue can be called from any thread and delivers on the main thread later, so
            // getValue may still return the old list right after this call.
            citiesData.postValue(list);
        }
    }

}
