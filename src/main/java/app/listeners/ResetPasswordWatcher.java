/*
 * After each edit, runs the reset screen's two checks: a password with fewer than six characters
 * gets a length error, and a confirm field that differs from it gets a mismatch error.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ResetNewPassword;

public class ResetPasswordWatcher implements TextWatcher {
	public final ResetNewPassword password;

	public ResetPasswordWatcher(ResetNewPassword password) {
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
		// Setting null clears an error, so fixing one problem removes only that problem's message
		// while the other one stays until it is fixed too.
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
