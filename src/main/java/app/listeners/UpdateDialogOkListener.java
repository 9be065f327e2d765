/*
 * Handles the update dialog's OK button: it closes the dialog, then calls checkVersion() on the
 * activity of the CleanMsDataCallback that showed it.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog listener for update available.
 */
public class UpdateDialogOkListener implements DialogInterface.OnClickListener {

    public final CleanMsDataCallback owner;

    public UpdateDialogOkListener(CleanMsDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.checkVersion();
    }
}
