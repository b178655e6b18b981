package app.locationmanager;

/* Injector the activity component offers for the location manager screen. */
public interface LocationActivityInjector {
    void inject3();
}
