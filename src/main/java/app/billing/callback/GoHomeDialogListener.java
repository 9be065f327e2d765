/*
 * Negative-button handler of the connection-error dialog: it closes the dialog and starts a
 * user-details task for the order screen, passing 4 and an empty JSON argument array.
 */
package app.billing.callback;

import android.content.DialogInterface;

import app.network.urls.UserDetailsTask;

import org.json.JSONObject;

public class GoHomeDialogListener implements DialogInterface.OnClickListener {
    public final ConnectionErrorDialogTask owner;

    public GoHomeDialogListener(ConnectionErrorDialogTask connectionErrorDialogTask) {
        this.owner = connectionErrorDialogTask;
    }

    @Override
    public void onClick(DialogInterface _dialog, int _btn) {
        _dialog.dismiss();
        new UserDetailsTask(this.owner.place, 4).execute(new JSONObject[0]);
    }
}
