/*
 * Runnable that moves the MagnetismScreen to page 3 through selectPage when it runs.
 */
package app.magnet.scene;

public final class ShowStep3Runnable implements Runnable {

	public final MagnetismScreen panel;

	public ShowStep3Runnable(MagnetismScreen panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		int n = SharedState.revealedCount;
		panel.selectPage(3);
	}
}
