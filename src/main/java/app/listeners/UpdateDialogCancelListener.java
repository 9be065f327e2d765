/*
 * When the update dialog is cancelled, calls checkVersion() on the owning callback's activity so
 * startup continues.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog listener for update cancel.
 */
public class UpdateDialogCancelListener implements DialogInterface.OnCancelListener {

    public final CleanMsDataCallback owner;

    public UpdateDialogCancelListener(CleanMsDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.activity.checkVersion();
    }
}
