/*
 * On the dialog's button, sends the user to the login screen, reached through the activity of the
 * password-change callback chain.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.bradenor.dalbetro.activity.LoginActivity;

public class LoginRedirectListener implements DialogInterface.OnClickListener {
	public final PasswordChangeRunnable parent;

	public LoginRedirectListener(PasswordChangeRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(parent.callback.activity, LoginActivity.class);
		// NEW_TASK combined with CLEAR_TASK empties the back stack, so Back cannot return to the
		// earlier screens.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		parent.callback.activity.startActivity(intent);
	}
}
