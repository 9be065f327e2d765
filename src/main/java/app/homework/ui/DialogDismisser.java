/*
 * Runnable that dismisses the given ProgressDialog when run; the adapter argument is not kept.
 */
package app.homework.ui;

import android.app.ProgressDialog;

public class DialogDismisser implements Runnable {
    public final ProgressDialog dialog;

    public DialogDismisser(HomeworkAdapter tms, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }

}
