package app.icons;

/**
 * Injector for {@link IconPagerFragment}.
 */
public interface IconPagerInjector {
    void injectFragment();
}
