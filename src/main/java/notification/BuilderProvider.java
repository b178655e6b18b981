/*
 * Supplies BaseNotification's builder lazy: invoke creates a NotificationCompat.Builder for the
 * notification's context on its "WEATHER" channel.
 */
package notification;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BuilderProvider extends Lambda implements Function0 {
    public final BaseNotification notification;

    public BuilderProvider(BaseNotification baseNotification) {
        super(0);
        this.notification = baseNotification;
    }

    @Override
    public final Object invoke() {
        return new NotificationCompat.Builder(this.notification.context, this.notification.channelId);
    }
}
