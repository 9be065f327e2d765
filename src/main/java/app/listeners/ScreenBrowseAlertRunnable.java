/*
 * Builds and shows an alert titled "Attention!!!" with the given message on the screen-browse
 * activity; as a Runnable it can be posted to the UI thread, where dialogs must be shown.
 */
package app.listeners;

import android.app.AlertDialog;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenBrowseAlertRunnable implements Runnable
{
    public final ScreenBrowseActivity activity;
    public final String message;

    public ScreenBrowseAlertRunnable( ScreenBrowseActivity activity, String message )
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        AlertDialog.Builder alert = new AlertDialog.Builder( activity );
        alert.setTitle( "Attention!!!" );
        alert.setMessage( message );
        alert.create().show();
    }
}
