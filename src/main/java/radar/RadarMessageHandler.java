/*
 * Callback for the rain radar fragment's Handler: message 0 advances the animation and message 1
 * hides the loading spinner.
 */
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rainRadarFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "it");
        // Any exception while handling is swallowed. True is returned in every case, so the
        // message counts as handled and is passed to no other handler.
        try {
            int what = message.what;
            if (what == 0) {
                // Frame ticks are dropped while playback is stopped.
                if (rainRadarFragment.isPlaying) {
                    rainRadarFragment.showNextFrame();
                }
            } else if (what == 1) {
                View spinKitView = rainRadarFragment.getBinding().spinKitView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinKitView, "binding.spinKitView");
                // INVISIBLE keeps the spinner's space in the layout, unlike GONE.
                spinKitView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception unused) {
        }
        return true;
    }
}
