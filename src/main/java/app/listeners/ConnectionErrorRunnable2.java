/*
 * Runs on the UI thread after the reset request fails. It shows a toast, hides the progress layout
 * and the mobile number text, and puts a connection error message in the tagline.
 */
package app.listeners;

import android.view.View;

import app.toast.MessageToast;

public class ConnectionErrorRunnable2 implements Runnable {
    public final PasswordResetCallback parent;

    public ConnectionErrorRunnable2(PasswordResetCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MessageToast.makeToast(parent.activity, "Connection error occurred!").show();
        parent.activity.progressLayout.setVisibility(View.GONE);
        parent.activity.tagline.setVisibility(View.VISIBLE);
        parent.activity.tagline.setText("We could not communicate with out server check connection");
        parent.activity.mobileNumberText.setVisibility(View.GONE);
    }
}
