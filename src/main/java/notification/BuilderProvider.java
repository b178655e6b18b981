package notification;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BuilderProvider extends Lambda implements Function0 {
    public final BaseNotification this$0;

    public BuilderProvider(BaseNotification baseNotification) {
        super(0);
        this.this$0 = baseNotification;
    }

    @Override
    public final Object invoke() {
        return new NotificationCompat.Builder(this.this$0.context, this.this$0.channelId);
    }
}
