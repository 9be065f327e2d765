/*
 * Runnable that moves the MagnetismScreen to page 2 through selectPage when it runs.
 */
package app.magnet.scene;

public final class ShowStep2Runnable implements Runnable {

	public final MagnetismScreen panel;

	public ShowStep2Runnable(MagnetismScreen panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		int n = SharedState.revealedCount;
		panel.selectPage(2);
	}
}
