package notification;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PackageNameProvider extends Lambda implements Function0 {
    public final BaseNotification this$0;

    public PackageNameProvider(BaseNotification baseNotification) {
        super(0);
        this.this$0 = baseNotification;
    }

    @Override
    public final Object invoke() {
        return this.this$0.context.getPackageName();
    }
}
