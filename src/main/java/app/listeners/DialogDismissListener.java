/*
 * Dismisses the dialog it was given whenever the clicked view fires; the activity argument is not
 * stored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bradenor.dalbetro.activity.SingleNoteViewEditActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(SingleNoteViewEditActivity activity, Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
