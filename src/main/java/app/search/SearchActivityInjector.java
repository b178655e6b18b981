package app.search;

/* Injector the activity component offers for the city search screen. */
public interface SearchActivityInjector {
    void inject2();
}
