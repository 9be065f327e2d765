/*
 * Receives an Activity and a Dialog to attach, through separate methods.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;

public interface DialogAttachCallback {
    void attachActivity(Activity activityToAttach);
    void attachDialog(Dialog dialogToAttach);
}
