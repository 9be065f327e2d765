/*
 * Closes the given dialog and only then lets the start activity move on through navigateNext, so
 * the next step starts after the dialog is gone.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bradenor.dalbetro.activity.StartActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.navigateNext();
    }
}
