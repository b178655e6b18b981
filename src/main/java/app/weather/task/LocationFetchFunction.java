/*
 * Maps a device Location emitted by an RxJava stream to the worker repository's lookup of the
 * place at that position. The selector fixed at construction decides which worker class the stored
 * Worker is cast to, and both branches then run the same lookup.
 */
package app.weather.task;

import android.location.Location;

import androidx.work.Worker;

import app.weather.WeatherRepository;

import utils.ContextUtils;

import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LocationFetchFunction implements Function {

    // 0: worker is a RemoteUpdateWork, otherwise a WidgetUpdateWork
    public final int selector;
    public final Worker worker;

    /**
     * The selector has to match the worker's actual class: 0 with a RemoteUpdateWork, any other
     * value with a WidgetUpdateWork. A mismatch makes apply throw ClassCastException.
     */
    public LocationFetchFunction(Worker worker, int selector) {
        this.selector = selector;
        this.worker = worker;

    }

    @Override // functions.Mapper
    public final Object apply(Object t) {

        switch (selector){

            case 0:{

                RemoteUpdateWork work = (RemoteUpdateWork) worker;
                Location location = (Location) t;
                Intrinsics.checkNotNullParameter(work, "this$0");
                Intrinsics.checkNotNullParameter(location, "location");
                // Latitude and longitude are narrowed from double to float. A failed lookup
                // becomes an empty Observable, so the outer chain finishes without emitting a
                // location instead of signalling an error.
                return work.repository.fetchLocationByGeoPosition((float) location.getLatitude(), (float) location.getLongitude(), !ContextUtils.isEnabled(work.getApplicationContext())).onErrorResumeNext(Observable.empty());

            }

            default:{

                WidgetUpdateWork work = (WidgetUpdateWork) worker;
                Location location = (Location) t;
                Intrinsics.checkNotNullParameter(work, "this$0");
                Intrinsics.checkNotNullParameter(location, "location");
                return work.repository.fetchLocationByGeoPosition((float) location.getLatitude(), (float) location.getLongitude(), !ContextUtils.isEnabled(work.getApplicationContext())).onErrorResumeNext(Observable.empty());

            }
        }

    }

}
