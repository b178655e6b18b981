/*
 * Shared stateless completion callback for ads SDK initialization, created once in the static
 * block; on completion it only passes the status, labelled "it", to b_2.n.
 */
package app.di;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener
{
    public static final AdsInitListener INSTANCE;
    
    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
        com.bumptech.glide.manager.b_2.n(status, "it");
    }
    
    static {
        INSTANCE = new AdsInitListener();
    }
}
