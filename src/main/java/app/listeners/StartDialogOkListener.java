/*
 * Closes the dialog when its button is pressed, then runs StartActivity.prepareAndCheck, so the
 * start checks resume only after the user acknowledges it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bradenor.dalbetro.activity.StartActivity;

public class StartDialogOkListener implements DialogInterface.OnClickListener
{

    public final StartActivity activity;

    public StartDialogOkListener( StartActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        dialog.dismiss();
        StartActivity.prepareAndCheck( activity );
    }
}
