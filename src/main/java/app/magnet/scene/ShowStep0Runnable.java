/*
 * Runnable that moves the MagnetismScreen to page 0 through selectPage when it runs.
 */
package app.magnet.scene;

public final class ShowStep0Runnable implements Runnable {
	public final MagnetismScreen panel;

	public ShowStep0Runnable(MagnetismScreen panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		int n = SharedState.revealedCount;
		panel.selectPage(0);
	}
}
