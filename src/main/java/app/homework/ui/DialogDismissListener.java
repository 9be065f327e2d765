/*
 * Passes a dialog's dismiss event to DateTimeDialogs.onDismissed, along with the DateTimeDialogs
 * instance given when the listener is built.
 */
package app.homework.ui;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener{

    public final DateTimeDialogs dateTimeDialogs;

    public DialogDismissListener(DateTimeDialogs dateTimeDialogs){
        this.dateTimeDialogs=dateTimeDialogs;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        DateTimeDialogs.onDismissed(dateTimeDialogs);
    }
}
