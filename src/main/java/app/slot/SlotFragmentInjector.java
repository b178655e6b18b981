package app.slot;

/* Injector the fragment component offers for ad slot fragments. */
public interface SlotFragmentInjector {
    void injectSlotFragment();
}
