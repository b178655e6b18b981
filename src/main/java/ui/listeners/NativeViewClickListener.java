package ui.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.drawer.BackgroundLocationTipDialog;
import app.drawer.HourlyOptionsSheet;
import app.hourlyforecast.HourlyClickListener;
import app.hourlyforecast.HourlyForecastItem;

/**
 * Click listener shared by several views, picked by kind: 4 confirms and closes the background-location tip, 5 opens the app's system settings from the main
 * screen's snackbar, 6 closes the chart-type sheet, 7 closes the background-location dialog, 8 asks again for
 * the location permission from the home page's snackbar, 9 hands an hour of the
 * hourly list to its click listener.
 */
public final class NativeViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NativeViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
                return;
            }
            case 4:
                if (((BackgroundLocationTipDialog) target).onConfirm != null) ((BackgroundLocationTipDialog) target).onConfirm.invoke();
                ((DialogFragment) target).dismiss();
                return;
            case 7:
                ((DialogFragment) target).dismiss();
                return;
            case 8:
                ((Fragment) target).requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 18);
                return;
            case 6:
                ((HourlyOptionsSheet) target).dismiss();
                return;
            default: {
                HourlyForecastItem item = (HourlyForecastItem) target;
                HourlyClickListener listener = item.listenerRef != null ? item.listenerRef.get() : null;
                if (listener != null) {
                    listener.onForecastClick(item.forecast);
                }
            }
        }
    }
}
