/*
 * On submit, checks that the new password has at least six characters and matches the
 * confirmation, then sends it together with the email from the launching intent; otherwise shows a
 * toast.
 */
package app.listeners;

import android.view.View;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.ResetNewPassword;

public class ResetPasswordClickListener implements View.OnClickListener {
	public final ResetNewPassword password;

	public ResetPasswordClickListener(ResetNewPassword password) {
		this.password = password;
	}

	@Override
	public void onClick(View v) {
		String message;
		int pass = ViewHelper.editTextLength(password.passwordInput);
		// pass > 5 is the same six-character minimum the watchers use; length is checked before
		// the match, so a 3-character mismatch reports the length message.
		if (pass > 5) {
			String confirmPass = password.passwordInput.getText().toString();
			boolean equals = ViewHelper.equalsEditTextString(password.confirmPasswordInput, confirmPass);
			if (equals) {
				password.submitNewPassword(password.getIntent().getStringExtra("email"));
				return;
			}
			message = "Passwords do not match!";
		} else {
			message = "Passwords should be 6 character long!";
		}
		AppUtils.showToast(password, message, 1, true);
	}
}
