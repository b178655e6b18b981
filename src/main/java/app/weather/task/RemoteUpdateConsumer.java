/*
 * Receives the two kinds of result that a RemoteUpdateWork stream produces, a resolved location or
 * loaded weather, and hands each one back to that worker. The selector fixes which kind this
 * instance expects.
 */
package app.weather.task;

import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.Consumer;
import settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteUpdateConsumer implements Consumer {

    // 0: a location was resolved, otherwise: weather data arrived
    public final int selector;
    public final RemoteUpdateWork remoteWork;

    public RemoteUpdateConsumer(RemoteUpdateWork remoteWork, int i) {
        this.selector = i;
        this.remoteWork = remoteWork;
    }

    @Override // functions.Consumer
    public final void accept( Object t) {

        switch (selector){

            case 0:{
                RemoteUpdateWork work = this.remoteWork;
                LocationBean locationModel = (LocationBean) t;
                Intrinsics.checkNotNullParameter(work, "this$0");
                // The key is saved as the last location before the weather load starts, so the
                // saved value is already set when loadWeather runs; false is passed as its second
                // argument.
                AppSettings.setLastLocal(locationModel.getKey());
                work.loadWeather(locationModel.getKey(), false);
            }
            break;

            // Any selector other than 0 expects a WeatherDataSet; another type throws
            // ClassCastException.
            default:{
                RemoteUpdateWork work = this.remoteWork;
                WeatherDataSet weatherDataSet = (WeatherDataSet) t;
                Intrinsics.checkNotNullParameter(work, "this$0");
                Intrinsics.checkNotNullParameter(weatherDataSet, "it");
                work.onWeatherLoaded(weatherDataSet);
            }
        }

    }
}
