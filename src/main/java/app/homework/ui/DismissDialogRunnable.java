/*
 * Runnable that dismisses the ProgressDialog given to its constructor each time it is run.
 */
package app.homework.ui;

import android.app.ProgressDialog;

public class DismissDialogRunnable implements Runnable {
    public final ProgressDialog dialog;

    public DismissDialogRunnable(HomeworkChatAdapter listener, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
