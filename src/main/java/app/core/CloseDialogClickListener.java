/*
 * Click handler that dismisses the dialog it was built with, whichever view was clicked.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog owner;

    public CloseDialogClickListener(Dialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
