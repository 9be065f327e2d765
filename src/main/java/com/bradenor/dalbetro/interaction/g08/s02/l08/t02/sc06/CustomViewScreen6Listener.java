/*
 * Releases the audio player and cancels the screen's most recent translate and fade animations
 * when the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc06;

import app.core.ResourceUtil;

public class CustomViewScreen6Listener implements ResourceUtil.ScreenDestroyListener {

	public final CustomViewScreen6 screen;

	public CustomViewScreen6Listener(CustomViewScreen6 screen) {
		this.screen = screen;
	}

	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		if (screen.transAnim != null)
			screen.transAnim.cancel();
		if (screen.fadeAnim != null)
			screen.fadeAnim.cancel();

	}
}
