/*
 * Stops this screen's sound and motion on destroy: calls releaseMediaPlayer, then cancels the
 * latest translate, alpha and scale animations held by the given screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc09;

import app.core.ResourceUtil;

public class CustomViewScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {

	private final CustomViewScreen9 screen;

	public CustomViewScreenDestroyListener(CustomViewScreen9 screen) {
		this.screen = screen;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();

		screen.transAnim.cancel();
		screen.fadeAnim.cancel();
		screen.scaleAnim.cancel();

	}

}
