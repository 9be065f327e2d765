/*
 * Tears down a CustomViewScreen11 when ResourceUtil reports the screen destroyed, by releasing the
 * media player and cancelling the animations that the screen's shared fields last hold.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc11;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {

	private final CustomViewScreen11 screen;

	public ScreenDestroyHandler(CustomViewScreen11 screen) {
		this.screen = screen;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		// The constructor always assigns transAnim and fadeAnim, so these two need no null check.
		screen.transAnim.cancel();
		screen.fadeAnim.cancel();
		// the cross-fade animations exist only after a menu item was clicked
		if (screen.fadeInAnim != null) {
			screen.fadeInAnim.cancel();
		}
		if (screen.fadeOutAnim != null) {
			screen.fadeOutAnim.cancel();
		}
	}

}
