package app.drawer;

/**
 * HiltMainFragment casts its component to this type and calls onMainReady once, on first attach.
 */
public interface MainReadyListener {
    void onMainReady();
}
