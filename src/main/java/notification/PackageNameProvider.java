package notification;

import od.a_2;

import pd.g_2;

public final class PackageNameProvider extends g_2 implements a_2 {
    public final BaseNotification this$0;

    public PackageNameProvider(BaseNotification baseNotification) {
        super(0);
        this.this$0 = baseNotification;
    }

    @Override
    public final Object a() {
        return this.this$0.context.getPackageName();
    }
}
