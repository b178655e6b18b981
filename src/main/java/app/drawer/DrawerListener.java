/*
 * HiltDrawerFragment casts its component to this type and calls onInjected once, on first attach.
 */
package app.drawer;

public interface DrawerListener {
    void onInjected();
}
