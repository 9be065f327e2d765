/*
 * Dismisses the given dialog when the bound view is clicked; the activity passed to the
 * constructor is not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class DialogDismissListener2 implements View.OnClickListener
{
    public final Dialog dialog;

    public DialogDismissListener2( ScreenBrowseActivity activity, Dialog dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v )
    {
        dialog.dismiss();
    }
}
