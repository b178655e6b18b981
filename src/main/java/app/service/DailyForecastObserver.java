/*
 * Feeds daily-forecast updates into a NotificationService as a LiveData observer. With kind 0 each
 * value is a Resource whose DailyForecastsBean is written to the service's dailyForecasts field
 * before a notification redraw. With any other kind the value must be an Integer and only a redraw
 * is done. A resource with null data changes nothing.
 */
package app.service;

import androidx.lifecycle.Observer;

import com.evbebex.weather.model.Resource;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

public final class DailyForecastObserver implements Observer {
    // 0 handles a data resource; any other kind only refreshes the notification
    public final int kind;
    /**
     * Owner of the dailyForecasts field and of the notification that is redrawn.
     */
    public final NotificationService service;

    public DailyForecastObserver(NotificationService notificationService, int kind) {
        this.kind = kind;
        this.service = notificationService;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                NotificationService notificationService = this.service;
                Resource resource = (Resource) obj;
                com.bumptech.glide.manager.b_2.n(notificationService, "this$0");
                DailyForecastsBean data = (DailyForecastsBean) resource.getData();
                // Skipping null data keeps the last forecasts on the service, so the notification
                // never loses them through an update without data.
                if (data != null) {
                    notificationService.dailyForecasts = data;
                    notificationService.updateNotification();
                    return;
                }
                return;
            default:
                NotificationService notificationService2 = this.service;
                // A value that is not an Integer makes this cast throw ClassCastException.
                Integer num = (Integer) obj;
                com.bumptech.glide.manager.b_2.n(notificationService2, "this$0");
                notificationService2.updateNotification();
                return;
        }
    }
}
