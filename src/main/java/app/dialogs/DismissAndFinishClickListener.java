/*
 * Click handler that cancels its dialog and then finishes the activity held by the owning
 * UpdateDialogTask, closing the screen behind the prompt.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public class DismissAndFinishClickListener implements View.OnClickListener
{
    public final UpdateDialogTask owner;
    public final Dialog dialog;
    
    public DismissAndFinishClickListener(UpdateDialogTask owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        this.dialog.cancel();
        this.owner.activity.finish();
    }
}
