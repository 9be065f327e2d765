/*
 * Handles the profile photo source dialog, where which is the chosen item index: 0 opens the
 * camera and 1 the gallery, each only when the matching permission check returns true; any other
 * index does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bradenor.dalbetro.activity.Profile;

public class ProfileDialogClickListener implements DialogInterface.OnClickListener
{
    public final Profile profile;

    public ProfileDialogClickListener( Profile profile )
    {
        this.profile = profile;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {

        switch ( which )
        {
            case 0:
                boolean hasPermission = profile.checkCameraPermission();
                if ( hasPermission )
                {
                    Profile.openCamera( profile );
                }
                break;
            case 1:
                boolean hasStoragePermission = profile.checkStoragePermission();
                if ( hasStoragePermission )
                {
                    Profile.openGallery( profile );
                }
                break;

            default:
                break;
        }

    }
}
