/*
 * Reports a failed request on the UI thread's side: shows the generic "Something went wrong!"
 * toast on the parent handler's activity, then dismisses that activity's progress dialog when one
 * exists.
 */
package app.listeners;

import android.app.Dialog;

import app.store.AppUtils;

public class ErrorToastRunnable implements Runnable {

    public final RequestFailureHandler parent;
    public ErrorToastRunnable(RequestFailureHandler parent){
        this.parent = parent;
    }

    @Override
    public void run() {

        AppUtils.showToast(parent.activity, "Something went wrong!", 1, true);

        Dialog progressDialog = parent.activity.progressDialog;
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
