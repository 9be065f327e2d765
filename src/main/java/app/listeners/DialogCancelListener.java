/*
 * Dismisses a dialog when it is cancelled and prints any exception that the dismissal throws; the
 * constructor ignores its callback argument.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bradenor.dalbetro.activity.Request_HomedemoCallback;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public DialogCancelListener(Request_HomedemoCallback callback) {

    }

    @Override
    public void onCancel(DialogInterface loader) {
        try {
            loader.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
