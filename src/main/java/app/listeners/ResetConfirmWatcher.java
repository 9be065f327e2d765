/*
 * Checks both fields of the reset-password screen after each edit: a length error on the password
 * when it has fewer than six characters, and a mismatch error on the confirm field when the two
 * texts differ.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ResetNewPassword;

public class ResetConfirmWatcher implements TextWatcher {
	public final ResetNewPassword password;

	public ResetConfirmWatcher(ResetNewPassword password) {
		this.password = password;
	}

	@Override
	public void afterTextChanged(Editable edt) {
		int pass = ViewHelper.editTextLength(password.passwordInput);
		if (pass < 6) {
			password.passwordLayout.setError("Minimum password length should be 6");
		} else {
			password.passwordLayout.setError(null);
		}
		// Both errors are worked out again every time, so a matching 4-character pair clears the
		// mismatch error but keeps the length error.
		boolean matched = ViewHelper.equalsEditTextString(password.confirmPasswordInput, password.passwordInput.getText().toString());
		password.confirmPasswordLayout.setError(matched ? null : "Passwords do not match");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
