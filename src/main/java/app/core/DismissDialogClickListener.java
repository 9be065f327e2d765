/*
 * Click handler that dismisses the dialog given at construction, ignoring which view was clicked.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog myDialog) {
        this.dialog = myDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
