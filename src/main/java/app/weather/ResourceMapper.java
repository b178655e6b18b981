/*
 * One RxJava Function class serving eight mapping roles, chosen by the index fixed at construction
 * and exposed as static constants. Indexes 0 to 3 wrap a raw value in a Resource, as loading for
 * index 1 and as success otherwise. Index 4, index 6, and any other value, including 7, pass a
 * Resource to one shared helper with the name "it".
 */
package app.weather;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.MinuteForecastBean;

import java.util.List;

import io.reactivex.functions.Function;

public class ResourceMapper implements Function {

    public final static ResourceMapper LIST_SUCCESS_MAPPER = new ResourceMapper(0);
    public final static ResourceMapper DAILY_LOADING_MAPPER = new ResourceMapper(1);
    public final static ResourceMapper DAILY_SUCCESS_MAPPER = new ResourceMapper(2);
    public final static ResourceMapper MINUTE_SUCCESS_MAPPER = new ResourceMapper(3);
    public final static ResourceMapper DAILY_DATA_MAPPER = new ResourceMapper(4);
    public final static ResourceMapper LIST_DATA_MAPPER = new ResourceMapper(5);
    public final static ResourceMapper CURRENT_DATA_MAPPER = new ResourceMapper(6);
    public static final ResourceMapper DAILY_DATA_FALLBACK_MAPPER = new ResourceMapper(7);
    /**
     * Selects the switch branch; any value outside 0 to 6, such as 7 for
     * DAILY_DATA_FALLBACK_MAPPER, reaches the default branch.
     */
    public final int index;

    public ResourceMapper(int index) {
        this.index = index;
    }

    /**
     * Casts are unchecked: a MinuteForecastBean given to DAILY_SUCCESS_MAPPER fails with
     * ClassCastException, while generic arguments such as List<Object> are never checked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object o) {
        switch (index) {
            case 0: {
                List<Object> it = (List<Object>) o;
                return Resource.Companion.success(it);
            }
            case 1: {
                DailyForecastsBean it = (DailyForecastsBean) o;
                // Only index 1 yields a loading Resource; the other wrapping branches yield
                // success.
                return Resource.Companion.loading(it);
            }
            case 2: {
                DailyForecastsBean model = (DailyForecastsBean) o;
                return Resource.Companion.success(model);
            }
            case 3: {
                MinuteForecastBean it = (MinuteForecastBean) o;
                return Resource.Companion.success(it);
            }
            case 4: {
                return androidx.activity.result.a_2.i((Resource<DailyForecastsBean>) o, "it");
            }
            // Cases appear as 4, 6, 5, but each returns at once, so the order does not affect
            // results.
            case 6: {
                return androidx.activity.result.a_2.i((Resource<CurrentConditionBean>) o, "it");
            }
            case 5: {
                return androidx.activity.result.a_2.i((Resource<List<Object>>) o, "it");
            }
            default: {
                // Reached by index 7 and by any index without its own case; the cast checks only
                // the raw Resource type.
                return androidx.activity.result.a_2.i((Resource<DailyForecastsBean>) o, "it");
            }
        }
    }
}
