/*
 * Switches RainRadarFragment between radar types. When the chosen type differs, it stops playback,
 * clears every tile overlay from the map, and resets the frame index. It then picks the item list
 * for the new type, refreshes progress, and restarts playback if it was running before.
 */
package radar;

import java.util.Map;

public final class RadarFrameChangeHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final RainRadarFragment fragment;

    public RadarFrameChangeHandler(RainRadarFragment rainRadarFragment) {
        super(1);
        this.fragment = rainRadarFragment;
    }

    @Override
    public final kotlin.Unit invoke(Integer num) {
        int intValue = num.intValue();
        RainRadarFragment rainRadarFragment = this.fragment;
        // Choosing the type that is already active does nothing, so the running animation is left
        // untouched.
        if (!(rainRadarFragment.radarType == intValue)) {
            rainRadarFragment.radarType = intValue;
            // Captured before pause() so that the earlier state decides whether showNextFrame
            // restarts playback at the end.
            boolean wasPlaying = rainRadarFragment.isPlaying;
            rainRadarFragment.pause();
            com.google.android.gms.maps.GoogleMap map = rainRadarFragment.map;
            if (map != null) {
                map.clear();
            }
            com.google.android.gms.maps.model.TileOverlay overlay = rainRadarFragment.currentOverlay;
            if (overlay != null) {
                overlay.remove();
            }
            // Each cached overlay is removed from the map before the map of them is cleared.
            // Clearing first would leave them drawn with no reference left to remove them.
            for (Object entry : rainRadarFragment.overlays.entrySet()) {
                ((com.google.android.gms.maps.model.TileOverlay) ((Map.Entry) entry).getValue()).remove();
            }
            rainRadarFragment.overlays.clear();
            rainRadarFragment.currentIndex = 0;
            // Type 0 uses pendingOverlays and every other type uses previousItems; for example,
            // selecting 1 plays previousItems from frame 0.
            rainRadarFragment.radarItems = rainRadarFragment.radarType == 0 ? rainRadarFragment.pendingOverlays : rainRadarFragment.previousItems;
            rainRadarFragment.updateProgress();
            if (wasPlaying) {
                rainRadarFragment.showNextFrame();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
