package radar;

/* Injector the fragment component is cast to when a VRadarFragmentBase attaches. */
public interface VRadarFragmentInjector {
    void injectRadarFragment2();
}
