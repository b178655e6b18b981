/*
 * Receives either a resolved location or loaded weather from a WidgetUpdateWork stream and returns
 * it to that worker. The selector set at construction decides which cast applies, so it has to
 * match what the subscribed stream emits.
 */
package app.weather.task;

import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.Consumer;
import settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetUpdateConsumer implements Consumer {

    // 0: a location was resolved, otherwise: weather data arrived
    public final int selector;
    public final WidgetUpdateWork widgetWork;

    public WidgetUpdateConsumer(WidgetUpdateWork widgetWork, int i) {
        this.selector = i;
        this.widgetWork = widgetWork;
    }

    @Override // functions.Consumer
    public final void accept( Object t) {

        switch (selector){

            case 0:{

                WidgetUpdateWork work = this.widgetWork;
                LocationBean locationModel = (LocationBean) t;
                Intrinsics.checkNotNullParameter(work, "this$0");
                // Saving the key first means the stored last location already points at this place
                // when the weather load begins.
                AppSettings.setLastLocal(locationModel.getKey());
                work.loadWeather(locationModel.getKey());
            }
            break;

            default:{

                WidgetUpdateWork work = this.widgetWork;
                WeatherDataSet weatherDataSet = (WeatherDataSet) t;

                Intrinsics.checkNotNullParameter(work, "this$0");
                Intrinsics.checkNotNullParameter(weatherDataSet, "it");
                // Hands the whole data set to the worker's onWeatherLoaded; nothing else is done
                // with it here.
                work.onWeatherLoaded(weatherDataSet);
            }
            break;
        }

    }

}
