/*
 * Supplies BaseNotification's package-name lazy by reading the context's package name, which
 * subclasses pass to each RemoteViews.
 */
package notification;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PackageNameProvider extends Lambda implements Function0 {
    public final BaseNotification notification;

    public PackageNameProvider(BaseNotification baseNotification) {
        super(0);
        this.notification = baseNotification;
    }

    @Override
    public final Object invoke() {
        return this.notification.context.getPackageName();
    }
}
