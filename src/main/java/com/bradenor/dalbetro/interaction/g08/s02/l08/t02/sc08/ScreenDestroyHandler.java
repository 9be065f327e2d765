/*
 * Registered by CustomViewScreen8 with ResourceUtil; onScreenDestroy releases the media player and
 * cancels the screen's latest translate, fade and scale animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc08;

import app.core.ResourceUtil;

public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
	public final CustomViewScreen8 outer;

	public ScreenDestroyHandler(CustomViewScreen8 screen){
		this.outer = screen;
	}
	@Override
	public void onScreenDestroy() {
		ResourceUtil.releaseMediaPlayer();
		this.outer.transAnim.cancel();
		this.outer.fadeAnim.cancel();
		this.outer.scaleAnim.cancel();
	}
}
