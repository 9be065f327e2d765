/*
 * Sends the user from the profile screen to the system's details page for this app, where its
 * permissions can be changed.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.bradenor.dalbetro.activity.Profile;

/**
 * Opens the app's system settings, where a permission refused for good can be granted.
 */
public class SettingsSnackbarListener implements View.OnClickListener {
    public final Profile profile;

    public SettingsSnackbarListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // Uri.fromParts builds a "package:" URI of this app's own package name, which selects this
        // app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", profile.getPackageName(), null));
        // Starts the settings page in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        profile.startActivity(intent);
    }
}
