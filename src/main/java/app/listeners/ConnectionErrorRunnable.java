/*
 * Shows a connection-error toast and hides the progress bar of the reset-password callback's
 * activity; it changes views, so it must run on the UI thread.
 */
package app.listeners;

import android.view.View;

import es.dmoral.toasty.Toasty;

public class ConnectionErrorRunnable implements Runnable {
	public final ResetPasswordCallback owner;

	public ConnectionErrorRunnable(ResetPasswordCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toasty.error(owner.activity, "Connection error occurred!").show();
		owner.activity.progressBar.setVisibility(View.GONE);
	}
}
