/*
 * Checks the new password on the change-password screen after each edit, and shows a length error
 * under its field while it has fewer than six characters.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;

/**
 * Listens for change in password.
 */
public class ChangePasswordWatcher implements TextWatcher {
	public final ChangePasswordActivity activity;

	public ChangePasswordWatcher(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable edt) {
		int pass = ViewHelper.editTextLength(activity.passwordInput);
		String e = null;
		if (pass < 6) {
			e = "Minimum password length should be 6";
			activity.passwordLayout.setError(e);
		} else {
			// e is still null here, so this clears any earlier error; for example, 6 characters
			// removes the error and 5 sets it.
			activity.passwordLayout.setError(e);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
