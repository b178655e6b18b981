/*
 * Injects a RadarActivityBase once, when its context becomes available.
 */
package radar;

public final class RadarActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final RadarActivityBase activity;

    public RadarActivityContextListener(RadarActivityBase radarActivityBase) {
        this.activity = radarActivityBase;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        RadarActivityBase radarActivityBase = this.activity;
        // The flag lives on the activity, so repeated callbacks for the same activity never inject
        // twice.
        if (!radarActivityBase.injected) {
            radarActivityBase.injected = true;
            ((RadarActivityInjector) radarActivityBase.generatedComponent()).injectRadarActivity();
        }
    }
}
