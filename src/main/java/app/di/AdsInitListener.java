package app.di;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.evbebex.weather.App;

public final class AdsInitListener implements OnInitializationCompleteListener
{
    public static final AdsInitListener INSTANCE;
    
    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
        final App.Companion companion = App.Companion;
        com.bumptech.glide.manager.b_2.n(status, "it");
    }
    
    static {
        INSTANCE = new AdsInitListener();
    }
}
