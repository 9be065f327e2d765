/*
 * Runnable that moves the MagnetismScreen to page 4 through selectPage when run.
 */
package app.magnet.scene;

public final class ShowStep4Runnable implements Runnable {
	public final MagnetismScreen panel;

	public ShowStep4Runnable(MagnetismScreen panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		panel.selectPage(4);
	}
}
