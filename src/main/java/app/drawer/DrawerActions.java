package app.drawer;

/* Injector the fragment component is cast to for the add-location page. */
public interface DrawerActions {
    void injectAddFragment();
}
