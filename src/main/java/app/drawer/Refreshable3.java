package app.drawer;

/* Injector the activity component is cast to when MainActivity's context becomes available. */
public interface Refreshable3 {
    void refresh2();
}
