package radar;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class RadarMessageHandler implements Handler.Callback {
    public final RainRadarFragment fragment;

    public RadarMessageHandler(RainRadarFragment rainRadarFragment) {
        this.fragment = rainRadarFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        RainRadarFragment rainRadarFragment = this.fragment;
        vd.e<Object>[] delegates = RainRadarFragment.propertyDelegates;
        com.bumptech.glide.manager.b_2.n(rainRadarFragment, "this$0");
        com.bumptech.glide.manager.b_2.n(message, "it");
        try {
            int what = message.what;
            if (what == 0) {
                if (rainRadarFragment.isPlaying) {
                    rainRadarFragment.showNextFrame();
                }
            } else if (what == 1) {
                View spinKitView = rainRadarFragment.getBinding().spinKitView;
                com.bumptech.glide.manager.b_2.m(spinKitView, "binding.spinKitView");
                spinKitView.setVisibility(4);
            }
        } catch (Exception unused) {
        }
        return true;
    }
}
