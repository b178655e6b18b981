/*
 * Pushes location changes into a NotificationService from two sources: a LiveData of LocationBean
 * and an RxJava stream of ValueHolderA events. A new location is stored on the service and the
 * notification is redrawn. An event whose value is 1 only redraws.
 */
package app.service;

import androidx.lifecycle.Observer;

import com.evbebex.weather.service.NotificationService;
import com.evbebex.weatherapi.locations.LocationBean;

import app.values.ValueHolderA;
import io.reactivex.functions.Consumer;

public final class LocationObserver implements Observer, Consumer {
    public final NotificationService service;

    public LocationObserver(NotificationService notificationService) {
        this.service = notificationService;
    }

    @Override
    public final void accept(Object obj) {
        NotificationService notificationService = this.service;
        ValueHolderA valueEvent = (ValueHolderA) obj;
        com.bumptech.glide.manager.b_2.n(notificationService, "this$0");
        try {
            // Events with any value other than 1 are ignored.
            if (valueEvent.value == 1) {
                notificationService.updateNotification();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationService notificationService = this.service;
        LocationBean locationBean = (LocationBean) obj;
        com.bumptech.glide.manager.b_2.n(notificationService, "this$0");
        // Unlike the data observers, this also stores a null location before the redraw.
        notificationService.location = locationBean;
        notificationService.updateNotification();
    }
}
