/*
 * Jumps to page 4 and shows the tap hint. A revealedCount of 5 passes StepClickListener's
 * at-least-4 gate.
 */
package app.magnet.scene;

public final class ShowResultRunnable implements Runnable {

	public final MagnetismScreen panel;

	public ShowResultRunnable(MagnetismScreen panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		SharedState.revealedCount = 5;
		panel.selectPage(4);
		panel.tap.setVisible(true);
	}
}
