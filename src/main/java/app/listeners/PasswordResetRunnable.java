/*
 * Applies a password reset reply on the UI thread. When the body contains OK and the activity's
 * mobile value is longer than 9 characters, it shows the tagline and mobile number and updates the
 * tagline; otherwise it shows an error toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.store.AppUtils;

public class PasswordResetRunnable implements Runnable {
    public final PasswordResetCallback parent;

    public final String responseText;

    public PasswordResetRunnable(PasswordResetCallback parent, String responseText) {
        this.parent = parent;
        this.responseText = responseText;
    }

    @Override
    public void run() {
        if (responseText.contains("OK") && (parent.activity.mobile.length() > 9)) {
            parent.activity.tagline.setVisibility(View.VISIBLE);
            parent.activity.mobileNumberText.setVisibility(View.VISIBLE);
            parent.activity.updateTagline();
        } else {
            AppUtils.showToast(parent.activity, "Something went wrong!", Toast.LENGTH_LONG, true);
        }
        // Progress is hidden on both branches.
        parent.activity.progressLayout.setVisibility(View.GONE);
    }
}
