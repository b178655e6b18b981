package ui.common;

/**
 * Implemented by fragments that want to consume back presses of their host activity.
 */
public interface BackHandler {

    /**
     * @return true if the back press has been handled
     */
    boolean handlesBackPress();
}
