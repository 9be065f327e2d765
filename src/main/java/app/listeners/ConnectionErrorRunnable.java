package app.listeners;

import android.view.View;

import f.a.a.e_2;

/**
 * Shows the connection error and hides the progress view. It touches views, so it must run on the
 * main thread.
 */
public class ConnectionErrorRunnable implements Runnable {
	public final ResetPasswordCallback owner;

	public ConnectionErrorRunnable(ResetPasswordCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		e_2.a(owner.activity, "Connection error occurred!").show();
		owner.activity.progressView.setVisibility(View.GONE);
	}
}
