/*
 * Runs shortly after the city pages were rebuilt (CallbackRouter kind 12, event 5): the selected
 * location is cleared, so the pages load the city of their own key again.
 */
package app.drawer;

import app.di.WeatherState;

public final class ClearSelectedLocationTask implements Runnable {
    public static final ClearSelectedLocationTask INSTANCE = new ClearSelectedLocationTask();

    @Override
    public void run() {
        WeatherState.selectedLocationData.setValue(null);
    }
}
