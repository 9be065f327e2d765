/*
 * Dialog button handler that only dismisses the dialog; the adapter argument is not stored.
 */
package app.messagecenter;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(MessageAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
