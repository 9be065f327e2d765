/*
 * Positive-button handler of the connection-error dialog: it closes the dialog and opens the
 * subscription purchase screen.
 */
package app.billing.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

public class SubscribeDialogListener implements DialogInterface.OnClickListener {
    public final ConnectionErrorDialogTask owner;

    public SubscribeDialogListener(ConnectionErrorDialogTask connectionErrorDialogTask) {
        this.owner = connectionErrorDialogTask;
    }

    @Override
    public void onClick(DialogInterface _dialog, int _btn) {
        _dialog.dismiss();
        Intent i = new Intent(this.owner.place, BuySubscriptionActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, including
        // the order screen, so back does not return to it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.owner.place.startActivity(i);
    }
}
