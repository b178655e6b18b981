/*
 * Opens the app's page of the system settings (kind 6: from the home page, to grant the location permission).
 */
package ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class OpenSettingsListener implements View.OnClickListener {
    public final Fragment owner;
    public final int kind;

    public OpenSettingsListener(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", owner.requireContext().getPackageName(), null));
            owner.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
