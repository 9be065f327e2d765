/*
 * Button listener that dismisses its dialog and then finishes the context it was given, if that
 * context is an Activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Closes the dialog and finishes the activity.
 */
public class ContextFinishListener implements DialogInterface.OnClickListener {
    public final Context activity;

    public ContextFinishListener(Context activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A context that is not an Activity only gets the dialog dismissed.
        if (activity instanceof Activity) {
            ((Activity) activity).finish();
        }
    }
}
