/*
 * Closes the given snackbar when its action is tapped.
 */
package app.dialogs;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarDismissListener implements View.OnClickListener {
	public final Snackbar snackbar;

	public SnackbarDismissListener(FeedbackDialog feedbackScreen, Snackbar snackbar) {
		this.snackbar = snackbar;
	}

	@Override
	public void onClick(View v) {
		snackbar.dismiss();
	}
}
