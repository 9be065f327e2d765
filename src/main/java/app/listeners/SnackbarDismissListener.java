/*
 * Keeps only the snackbar given to the constructor and closes it on click, so one instance can
 * serve any view that should close that snackbar.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.activity.ChangePasswordActivity;

/**
 * Dismisses the snackbar when its action is clicked.
 */
public class SnackbarDismissListener implements View.OnClickListener {
	public final Snackbar snackbar;

	public SnackbarDismissListener(ChangePasswordActivity changePasswordActivity, Snackbar snackbar) {
		this.snackbar = snackbar;
	}

	@Override
	public void onClick(View v) {
		snackbar.dismiss();
	}
}
