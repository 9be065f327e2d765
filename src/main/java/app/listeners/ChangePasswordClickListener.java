/*
 * Validates the new-password and confirmation fields on ChangePasswordActivity. When both are
 * valid, it starts the change either through an OTP screen or directly with an auth key built by
 * the activity.
 */
package app.listeners;

import android.view.View;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;
import com.bradenor.dalbetro.preference.Prefs;

/**
 * ClickListener for ChangePasswordActivity.
 */
public class ChangePasswordClickListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passwords of five characters or fewer are rejected before the fields are compared; for
        // example, a length of 5 shows the six-character message.
        if (ViewHelper.editTextLength(activity.passwordInput) <= 5) {
            String message = (ViewHelper.editTextLength(activity.passwordInput) < 6)
                    ? "Passwords should be 6 character long!"
                    : "Passwords do not match!";
            AppUtils.showToast(activity, message, 1, true);
            return;
        }

        String password = activity.passwordInput.getText().toString();
        // The confirmation must equal the typed password exactly before any request starts.
        if (ViewHelper.equalsEditTextString(activity.confirmPasswordInput, password)) {
            Prefs prefs = activity.prefs;
            // The stored user's language is lowercased and compared to "india": a match goes to
            // the OTP screen, and any other value calls changePasswordFor right away.
            if (Prefs.getPrefs(activity).loadUser().getLanguage().toLowerCase().equals("india")) {
                ChangePasswordActivity.showOtpScreen(activity);
            } else {
                ChangePasswordActivity.changePasswordFor(
                        activity,
                        ChangePasswordActivity.buildAuthKeyFor(activity)
                );
            }
        } else {
            // This point is reached only with six or more characters, so for those lengths the
            // mismatch message is shown.
            String message = (ViewHelper.editTextLength(activity.passwordInput) < 6)
                    ? "Passwords should be 6 character long!"
                    : "Passwords do not match!";
            AppUtils.showToast(activity, message, 1, true);
        }
    }
}
