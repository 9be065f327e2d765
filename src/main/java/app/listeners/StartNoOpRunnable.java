/*
 * A Runnable that does nothing; the activity argument is ignored.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.StartActivity;

public class StartNoOpRunnable implements Runnable {
	public StartNoOpRunnable(StartActivity activity) {}

	@Override
	public void run() {}
}
