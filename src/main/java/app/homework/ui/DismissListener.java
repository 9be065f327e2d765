package app.homework.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the delete-homework dialog: closes the dialog and nothing else.
 */
public class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
