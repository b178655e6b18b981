package app.locationmanager;

/* Injector the fragment component offers for the location manager list. */
public interface LocationFragmentInjector {
    void injectLocationFragment();
}
