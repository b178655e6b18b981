package radar;

public final class RadarActivityContextListener implements c.b_2 {
    public final RadarActivityBase activity;

    public RadarActivityContextListener(RadarActivityBase radarActivityBase) {
        this.activity = radarActivityBase;
    }

    @Override
    public final void a() {
        RadarActivityBase radarActivityBase = this.activity;
        if (!radarActivityBase.injected) {
            radarActivityBase.injected = true;
            ((RadarActivityInjector) radarActivityBase.e()).injectRadarActivity();
        }
    }
}
