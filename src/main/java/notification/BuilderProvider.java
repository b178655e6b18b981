package notification;

import c0.n_2;

import od.a_2;

import pd.g_2;

public final class BuilderProvider extends g_2 implements a_2 {
    public final BaseNotification this$0;

    public BuilderProvider(BaseNotification baseNotification) {
        super(0);
        this.this$0 = baseNotification;
    }

    @Override
    public final Object a() {
        return new n_2(this.this$0.context, this.this$0.channelId);
    }
}
