/*
 * After each edit, compares the confirm-password field with the password field and shows or clears
 * a mismatch error on the confirm field.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;

public class ConfirmPasswordWatcher implements TextWatcher {
	public final ChangePasswordActivity activity;

	public ConfirmPasswordWatcher(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable edt) {
		// The password field's text is read fresh on every edit, so the comparison always uses its
		// current value.
		boolean matched = ViewHelper.equalsEditTextString(activity.confirmPasswordInput,
				activity.passwordInput.getText().toString());
		activity.confirmPasswordLayout.setError(matched ? null : "Passwords do not match");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
