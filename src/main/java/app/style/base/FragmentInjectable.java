package app.style.base;

public interface FragmentInjectable {
    /**
     * Takes no arguments and returns nothing, so implementers work only through side effects.
     */
    void injectFragment();
}
