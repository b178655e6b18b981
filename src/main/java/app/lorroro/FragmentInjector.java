package app.lorroro;

// Injector the Hilt component is cast to when the style pager fragment attaches.
public interface FragmentInjector {
    void inject();
}
