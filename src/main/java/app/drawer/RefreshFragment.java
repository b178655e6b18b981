package app.drawer;

/* A screen that reloads its data when told to (CallbackDispatcher kind 13 refreshes it with false). */
public interface RefreshFragment {
    void refresh(boolean userVisible);
}
