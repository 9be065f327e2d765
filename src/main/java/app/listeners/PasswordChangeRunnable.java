/*
 * Runs on the UI thread after the reset-password request returns. It parses the body as JSON, and
 * if Message contains "success" it shows a confirm dialog whose Login button is handled by
 * LoginRedirectListener. Any other Message is shown as a toast. Invalid JSON or a missing Message
 * shows a generic failure toast. The activity's progress bar is hidden in every case.
 */
package app.listeners;

import android.view.View;

import app.core.DialogUtils;

import app.toast.MessageToast;

import org.json.JSONObject;

/**
 * Runnable for updating UI after password change.
 */
public class PasswordChangeRunnable implements Runnable {

    public final String response;
    public final ResetPasswordCallback callback;

    public PasswordChangeRunnable(ResetPasswordCallback cb, String response) {
        this.callback = cb;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(response);
            // This is a case-sensitive substring test: "Password changed successfully" matches,
            // but "Success" does not.
            if (object.getString("Message").contains("success")) {
                DialogUtils.showConfirmDialog(
                        callback.activity,
                        "Successful",
                        "Dear user your password is changed successfully, please login to continue.",
                        "Login",
                        null,
                        new LoginRedirectListener(this)
                );
            } else {
                MessageToast.makeToast(callback.activity, object.getString("Message")).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageToast.makeToast(callback.activity, "Password change failed, please try again.").show();
        }
        // Placed after the try/catch so the progress bar is hidden on every path.
        callback.activity.progressBar.setVisibility(View.GONE);
    }
}
