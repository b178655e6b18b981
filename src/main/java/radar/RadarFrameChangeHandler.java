package radar;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Map;

public final class RadarFrameChangeHandler extends pd.g_2 implements od.l_2<Integer, fd.j_2> {
    public final RainRadarFragment fragment;

    public RadarFrameChangeHandler(RainRadarFragment rainRadarFragment) {
        super(1);
        this.fragment = rainRadarFragment;
    }

    @Override
    public final fd.j_2 invoke(Integer num) {
        int intValue = num.intValue();
        RainRadarFragment rainRadarFragment = this.fragment;
        if (!(rainRadarFragment.radarType == intValue)) {
            rainRadarFragment.radarType = intValue;
            boolean wasPlaying = rainRadarFragment.isPlaying;
            rainRadarFragment.pause();
            w5.a_2 map = rainRadarFragment.map;
            if (map != null) {
                try {
                    map.a.clear();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            y5.g_2 overlay = rainRadarFragment.currentOverlay;
            if (overlay != null) {
                overlay.a();
            }
            for (Object entry : rainRadarFragment.overlays.entrySet()) {
                ((y5.g_2) ((Map.Entry) entry).getValue()).a();
            }
            rainRadarFragment.overlays.clear();
            rainRadarFragment.currentIndex = 0;
            rainRadarFragment.radarItems = rainRadarFragment.radarType == 0 ? rainRadarFragment.pendingOverlays : rainRadarFragment.previousItems;
            rainRadarFragment.updateProgress();
            if (wasPlaying) {
                rainRadarFragment.showNextFrame();
            }
        }
        return fd.j_2.a;
    }
}
